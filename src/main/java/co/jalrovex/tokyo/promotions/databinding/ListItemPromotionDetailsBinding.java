/*
 * Binds a details row whose ConstraintLayout root contains three TextViews: description, name and
 * publish time. inflate builds the tree from list_item_promotion_details and hands it to bind.
 * bind resolves each text view by id and either returns a complete holder or throws naming the
 * first id it could not find.
 */
package co.jalrovex.tokyo.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.promotions.R;

public final class ListItemPromotionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPromotionDescription;

  @NonNull
  public final TextView tvPromotionName;

  @NonNull
  public final TextView tvPublishedAt;

  private ListItemPromotionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPromotionDescription, @NonNull TextView tvPromotionName,
      @NonNull TextView tvPublishedAt) {
    this.rootView = rootView;
    this.tvPromotionDescription = tvPromotionDescription;
    this.tvPromotionName = tvPromotionName;
    this.tvPublishedAt = tvPublishedAt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no container to be resolved
   * against and the view is returned unattached.
   */
  @NonNull
  public static ListItemPromotionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPromotionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Adding to it happens in the next
    // step, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_promotion_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPromotionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go description, name, published time. For example, if only tvPublishedAt is missing,
    // the first two succeed, id becomes R.id.tvPublishedAt, and the break reports that name.
    missingId: {
      id = R.id.tvPromotionDescription;
      TextView tvPromotionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionDescription == null) {
        break missingId;
      }

      id = R.id.tvPromotionName;
      TextView tvPromotionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionName == null) {
        break missingId;
      }

      id = R.id.tvPublishedAt;
      TextView tvPublishedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishedAt == null) {
        break missingId;
      }

      return new ListItemPromotionDetailsBinding((ConstraintLayout) rootView,
          tvPromotionDescription, tvPromotionName, tvPublishedAt);
    }
    // getResourceName converts the id into its package:type/entry name so the exception identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
