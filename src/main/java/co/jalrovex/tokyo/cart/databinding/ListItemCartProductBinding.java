/*
 * Holds the views of one cart product row whose root is a SwipeLayout. It exposes fields for two
 * buttons, three inner ConstraintLayouts, the image, the quantity control and four text views.
 * inflate creates the row from its layout and passes it to bind, which resolves eleven child ids
 * one after another. bind returns a binding only if every lookup succeeds; the first failure skips
 * the rest and makes bind throw with that view's resource name. getRoot returns the SwipeLayout
 * itself rather than a ConstraintLayout.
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

import com.google.android.material.button.MaterialButton;
import com.zerobranch.layout.SwipeLayout;

public final class ListItemCartProductBinding implements ViewBinding {
  /**
   * The root is typed as SwipeLayout, so the cast in bind fails with ClassCastException if the
   * layout's top view is anything else.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final MaterialButton btnAddProduct;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final ConstraintLayout containerCartItem;

  @NonNull
  public final ConstraintLayout containerControls;

  @NonNull
  public final ConstraintLayout containerLabels;

  @NonNull
  public final TokyoImageView ivImage;

  /**
   * A project view type; like every field it is resolved by id in bind and is non-null once a
   * binding exists.
   */
  @NonNull
  public final CartQuantityControlView quantityControl;

  @NonNull
  public final TextView tvBonusAmount;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  private ListItemCartProductBinding(@NonNull SwipeLayout rootView,
      @NonNull MaterialButton btnAddProduct, @NonNull MaterialButton btnDelete,
      @NonNull ConstraintLayout containerCartItem, @NonNull ConstraintLayout containerControls,
      @NonNull ConstraintLayout containerLabels, @NonNull TokyoImageView ivImage,
      @NonNull CartQuantityControlView quantityControl, @NonNull TextView tvBonusAmount,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvName, @NonNull TextView tvOldPrice) {
    this.rootView = rootView;
    this.btnAddProduct = btnAddProduct;
    this.btnDelete = btnDelete;
    this.containerCartItem = containerCartItem;
    this.containerControls = containerControls;
    this.containerLabels = containerLabels;
    this.ivImage = ivImage;
    this.quantityControl = quantityControl;
    this.tvBonusAmount = tvBonusAmount;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is returned detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never asked to attach, so the call returns the SwipeLayout itself; attachment,
    // when requested, happens through addView below.
    View root = inflater.inflate(R.layout.list_item_cart_product, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCartProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups follow this order, so with both btnAddProduct and tvOldPrice missing the exception
      // names btnAddProduct; id is reassigned before every lookup for that reason.
      id = R.id.btnAddProduct;
      MaterialButton btnAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProduct == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.containerCartItem;
      ConstraintLayout containerCartItem = ViewBindings.findChildViewById(rootView, id);
      if (containerCartItem == null) {
        break missingId;
      }

      id = R.id.containerControls;
      ConstraintLayout containerControls = ViewBindings.findChildViewById(rootView, id);
      if (containerControls == null) {
        break missingId;
      }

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

      // findChildViewById is generic, so the result is cast to the declared variable type, and a
      // view of another class under this id throws ClassCastException.
      id = R.id.quantityControl;
      CartQuantityControlView quantityControl = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      return new ListItemCartProductBinding((SwipeLayout) rootView, btnAddProduct, btnDelete,
          containerCartItem, containerControls, containerLabels, ivImage, quantityControl,
          tvBonusAmount, tvCurrentPrice, tvName, tvOldPrice);
    }
    // Only a break reaches here; the numeric id is turned into its resource name so the message
    // shows which of the eleven views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
