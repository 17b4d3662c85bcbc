/*
 * Binds the promo product card. inflate builds its view tree, and bind looks up seven child views
 * in a fixed order (image, quantity control, current price, old price, name, timer, divider)
 * before wrapping them with the CardView root. The first lookup that comes back null ends the
 * sequence, so the exception names only that view even if later ones are missing too. The image
 * and quantity control are app view classes, found by id and typed by the variable each is
 * assigned to.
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
import co.jalrovex.tokyo.resources.ui.ProductListQuantityControlView;

/**
 * Holds the views of list_item_promo_product_card: a time-limited product with its old price and timer.
 */
public final class ListItemPromoProductCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TokyoImageView ivProductImage;

  @NonNull
  public final ProductListQuantityControlView quantityControl;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTimer;

  /**
   * Typed as a plain View, so any widget with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View viewQuantityDivider;

  private ListItemPromoProductCardBinding(@NonNull CardView rootView, @NonNull TokyoImageView ivProductImage, @NonNull ProductListQuantityControlView quantityControl, @NonNull TextView tvCurrentPrice, @NonNull TextView tvOldPrice, @NonNull TextView tvProductName, @NonNull TextView tvTimer, @NonNull View viewQuantityDivider) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.quantityControl = quantityControl;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvProductName = tvProductName;
    this.tvTimer = tvTimer;
    this.viewQuantityDivider = viewQuantityDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPromoProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPromoProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflater from returning the parent. The card root is added below only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_promo_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPromoProductCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivProductImage;
      TokyoImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.quantityControl;
      // findChildViewById is generic, so its result is cast to ProductListQuantityControlView on
      // assignment. A view of another class under this id throws ClassCastException here rather
      // than giving null.
      ProductListQuantityControlView quantityControl = ViewBindings.findChildViewById(rootView, id);
      if (quantityControl == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // This is the last lookup; if only this view is missing, id holds R.id.viewQuantityDivider
      // when the block is left.
      id = R.id.viewQuantityDivider;
      View viewQuantityDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewQuantityDivider == null) {
        break missingId;
      }

      return new ListItemPromoProductCardBinding((CardView) rootView, ivProductImage, quantityControl, tvCurrentPrice, tvOldPrice, tvProductName, tvTimer, viewQuantityDivider);
    }
    // id is the first failed lookup, for example R.id.tvOldPrice when the image, the control and
    // the current price were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
