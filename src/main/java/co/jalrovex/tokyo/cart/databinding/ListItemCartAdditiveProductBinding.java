/*
 * Binds list_item_cart_additive_product, a ConstraintLayout row with a label container, a
 * TokyoImageView, a CartQuantityControlView and three TextViews. inflate builds the row and calls
 * bind, which resolves five children by id and reuses the root as containerCartItem. The binding
 * is created only after every lookup succeeds. The first absent child ends bind with a
 * NullPointerException naming its id.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;
import co.jalrovex.tokyo.cart.ui.CartQuantityControlView;
import co.jalrovex.tokyo.resources.TokyoImageView;

public final class ListItemCartAdditiveProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the private root, so code holding the binding can reach the row
   * container through a public field.
   */
  @NonNull
  public final ConstraintLayout containerCartItem;

  @NonNull
  public final ConstraintLayout containerLabels;

  @NonNull
  public final TokyoImageView ivImage;

  @NonNull
  public final CartQuantityControlView quantityControl;

  @NonNull
  public final TextView tvFreeProductQuantity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ListItemCartAdditiveProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCartItem, @NonNull ConstraintLayout containerLabels,
      @NonNull TokyoImageView ivImage, @NonNull CartQuantityControlView quantityControl,
      @NonNull TextView tvFreeProductQuantity, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.containerCartItem = containerCartItem;
    this.containerLabels = containerLabels;
    this.ivImage = ivImage;
    this.quantityControl = quantityControl;
    this.tvFreeProductQuantity = tvFreeProductQuantity;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCartAdditiveProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCartAdditiveProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params. The row is attached to parent further down only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_cart_additive_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCartAdditiveProductBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id and throws below.
    int id;
    missingId: {
      // Taken from the root without a lookup, so this entry can never be the missing id; the cast
      // requires the root to be a ConstraintLayout.
      ConstraintLayout containerCartItem = (ConstraintLayout) rootView;

      // From here each lookup reassigns id before searching, so after a break id identifies the
      // child that failed. With tvName and tvPrice both absent, the message names tvName.
      id = R.id.containerLabels;
      ConstraintLayout containerLabels = ViewBindings.findChildViewById(rootView, id);
      if (containerLabels == null) {
        break missingId;
      }

      id = R.id.ivImage;
      TokyoImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.quantityControl;
      CartQuantityControlView quantityControl = ViewBindings.findChildViewById(rootView, id);
      if (quantityControl == null) {
        break missingId;
      }

      id = R.id.tvFreeProductQuantity;
      TextView tvFreeProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeProductQuantity == null) {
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

      // rootView and containerCartItem are passed as the same view, filling both fields.
      return new ListItemCartAdditiveProductBinding((ConstraintLayout) rootView,
          containerCartItem, containerLabels, ivImage, quantityControl, tvFreeProductQuantity,
          tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
