/*
 * Binds one Tokinder product card. inflate builds the layout, and bind looks up seven views under
 * the CardView root in this order: image, overlay, bonus amount, description, name, price, promo
 * label. The lookups stop at the first null and leave its id for the error message, so each
 * failure reports only one missing view.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;
import co.jalrovex.tokyo.resources.TokyoImageView;

/**
 * Holds the views of list_item_tokinder_product: one Tokinder card.
 */
public final class ListItemTokinderProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TokyoImageView ivImage;

  /**
   * Typed as a plain View, so only its presence under this id is checked, not its class.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final TextView tvBonusAmount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPromoLabel;

  private ListItemTokinderProductBinding(@NonNull CardView rootView, @NonNull TokyoImageView ivImage, @NonNull View overlay, @NonNull TextView tvBonusAmount, @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvPromoLabel) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.overlay = overlay;
    this.tvBonusAmount = tvBonusAmount;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPromoLabel = tvPromoLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTokinderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTokinderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the card root instead of the parent while still taking layout params
    // from a given parent. The root is then added only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_tokinder_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTokinderProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivImage;
      // The generic lookup's result is cast to TokyoImageView on assignment, so a view of another
      // class under R.id.ivImage throws ClassCastException instead of breaking out.
      TokyoImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.tvBonusAmount;
      TextView tvBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusAmount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPromoLabel;
      TextView tvPromoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoLabel == null) {
        break missingId;
      }

      // All seven lookups succeeded. The cast needs the root to be a CardView.
      return new ListItemTokinderProductBinding((CardView) rootView, ivImage, overlay, tvBonusAmount, tvDescription, tvName, tvPrice, tvPromoLabel);
    }
    // If, say, ivImage, overlay and tvBonusAmount were found but tvDescription was not, id is
    // R.id.tvDescription here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
