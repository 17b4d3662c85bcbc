/*
 * Binds the list_item_product_card_favorite layout, a CardView holding a favorite ImageButton, a
 * product image, a quantity control and text views for name, current price and old price. It takes
 * the same path as the other list item bindings here. inflate builds the view tree, bind resolves
 * the six children by id in field order, and the private constructor stores them in final fields.
 * Unlike ListItemProductCardBinding, it has a btnFavorite field and no bonus, label container,
 * product container or divider fields. A missing child makes bind throw a NullPointerException
 * naming the first absent id.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;
import co.jalrovex.tokyo.resources.TokyoImageView;
import co.jalrovex.tokyo.resources.ui.ProductListQuantityControlView;

public final class ListItemProductCardFavoriteBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Resolved first in bind, so a missing favorite button is reported before any other absent view.
   */
  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final TokyoImageView ivProductImage;

  /**
   * Same custom control type as in the regular product card binding, held without listeners.
   */
  @NonNull
  public final ProductListQuantityControlView quantityControl;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * Parameters follow the field order. tvCurrentPrice, tvOldPrice and tvProductName share a type,
   * so swapping them would still compile but bind the wrong views.
   */
  private ListItemProductCardFavoriteBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnFavorite, @NonNull TokyoImageView ivProductImage,
      @NonNull ProductListQuantityControlView quantityControl, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvOldPrice, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.ivProductImage = ivProductImage;
    this.quantityControl = quantityControl;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductCardFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so addView is never reached and no parent layout
    // params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductCardFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself; attaching
    // happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_product_card_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductCardFavoriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup breaks out at the first null, leaving id on that view. For example, if
    // tvCurrentPrice and tvProductName are missing, the message names tvCurrentPrice.
    missingId: {
      id = R.id.btnFavorite;
      ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      TokyoImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.quantityControl;
      // A view with this id that is not a ProductListQuantityControlView fails with a
      // ClassCastException here, before later ids are checked.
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

      // The root is cast only after all six children resolve, so a wrong root type shows up as a
      // ClassCastException rather than the missing-id error.
      return new ListItemProductCardFavoriteBinding((CardView) rootView, btnFavorite,
          ivProductImage, quantityControl, tvCurrentPrice, tvOldPrice, tvProductName);
    }
    // Reached only through a break. getResourceName converts id into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
