/*
 * Binds the list_item_product_card layout, a CardView row, to nine typed fields: product image,
 * name, current and old price, bonus amount, a label container, the product container, a quantity
 * control and a divider. Both inflate overloads funnel into bind, which resolves every child by
 * id, so any binding returned from these entry points has all nine fields non-null. The fields are
 * final and set once in the private constructor. Any id missing from the inflated tree makes bind
 * throw a NullPointerException that names the first absent id, checked in field order.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;
import co.jalrovex.tokyo.resources.TokyoImageView;
import co.jalrovex.tokyo.resources.ui.ProductListQuantityControlView;

public final class ListItemProductCardBinding implements ViewBinding {
  /**
   * Private root, returned as a CardView by getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * clProduct and containerLabels share the ConstraintLayout type, so the compiler cannot catch
   * the two being swapped in the constructor call.
   */
  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ConstraintLayout containerLabels;

  @NonNull
  public final TokyoImageView ivProductImage;

  /**
   * Custom view type from co.jalrovex.tokyo.resources.ui. The binding only stores the reference
   * and wires no listeners to it.
   */
  @NonNull
  public final ProductListQuantityControlView quantityControl;

  @NonNull
  public final TextView tvBonusAmount;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewQuantityDivider;

  private ListItemProductCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clProduct, @NonNull ConstraintLayout containerLabels,
      @NonNull TokyoImageView ivProductImage,
      @NonNull ProductListQuantityControlView quantityControl, @NonNull TextView tvBonusAmount,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvOldPrice,
      @NonNull TextView tvProductName, @NonNull View viewQuantityDivider) {
    this.rootView = rootView;
    this.clProduct = clProduct;
    this.containerLabels = containerLabels;
    this.ivProductImage = ivProductImage;
    this.quantityControl = quantityControl;
    this.tvBonusAmount = tvBonusAmount;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvProductName = tvProductName;
    this.viewQuantityDivider = viewQuantityDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach. The root then has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so layout params are created without attaching.
    // addView below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump straight to the shared error path with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.clProduct;
      // findChildViewById is generic. A view with this id but a type other than ConstraintLayout
      // fails with a ClassCastException at this assignment, not with the missing-id message.
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.containerLabels;
      ConstraintLayout containerLabels = ViewBindings.findChildViewById(rootView, id);
      if (containerLabels == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      TokyoImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.quantityControl;
      // quantityControl is checked fourth. If it and tvOldPrice are both absent, the error reports
      // quantityControl, and nothing after it is searched.
      ProductListQuantityControlView quantityControl = ViewBindings.findChildViewById(rootView, id);
      if (quantityControl == null) {
        break missingId;
      }

      id = R.id.tvBonusAmount;
      TextView tvBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusAmount == null) {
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

      id = R.id.viewQuantityDivider;
      View viewQuantityDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewQuantityDivider == null) {
        break missingId;
      }

      // All nine lookups succeeded. The cast of the root to CardView is the last check and throws
      // ClassCastException if the root has another type.
      return new ListItemProductCardBinding((CardView) rootView, clProduct, containerLabels,
          ivProductImage, quantityControl, tvBonusAmount, tvCurrentPrice, tvOldPrice, tvProductName,
          viewQuantityDivider);
    }
    // Reached only after a break. The message ends with the resource name of id, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
