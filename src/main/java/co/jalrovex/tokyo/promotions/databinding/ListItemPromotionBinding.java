/*
 * Binds a list item whose root is a CardView holding an image view and two text views for a
 * promotion's name and description. inflate creates the tree from list_item_promotion and passes
 * it to bind. bind locates each child by id, throws naming the first one absent, and returns an
 * immutable holder.
 */
package co.jalrovex.tokyo.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.core.ui.widget.FeipImageView;
import co.jalrovex.tokyo.promotions.R;

public final class ListItemPromotionBinding implements ViewBinding {
  /**
   * Typed as CardView, and getRoot returns that type, so callers can use card methods without
   * casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FeipImageView ivPromotionImage;

  @NonNull
  public final TextView tvPromotionDescription;

  @NonNull
  public final TextView tvPromotionName;

  private ListItemPromotionBinding(@NonNull CardView rootView,
      @NonNull FeipImageView ivPromotionImage, @NonNull TextView tvPromotionDescription,
      @NonNull TextView tvPromotionName) {
    this.rootView = rootView;
    this.ivPromotionImage = ivPromotionImage;
    this.tvPromotionDescription = tvPromotionDescription;
    this.tvPromotionName = tvPromotionName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root card's layout_* attributes are not resolved and the view is not
   * attached. Use the three-argument overload when a container is known.
   */
  @NonNull
  public static ListItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so the same bind step runs whether or not the view
    // is added to parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPromotionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in order image, description, name. A break leaves id on the first missing one,
    // and that id is the one reported.
    missingId: {
      id = R.id.ivPromotionImage;
      FeipImageView ivPromotionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionImage == null) {
        break missingId;
      }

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

      // The root must be a CardView; another root type fails this cast with ClassCastException.
      return new ListItemPromotionBinding((CardView) rootView, ivPromotionImage,
          tvPromotionDescription, tvPromotionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
