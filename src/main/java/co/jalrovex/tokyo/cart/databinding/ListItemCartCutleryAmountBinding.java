/*
 * Binds list_item_cart_cutlery_amount, a ConstraintLayout with an ImageView and a
 * CartQuantityControlView. inflate builds the row and hands it to bind. bind finds both children
 * and returns an immutable binding, or throws naming the first child it could not find.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;
import co.jalrovex.tokyo.cart.ui.CartQuantityControlView;

public final class ListItemCartCutleryAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CartQuantityControlView quantityControl;

  private ListItemCartCutleryAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull CartQuantityControlView quantityControl) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.quantityControl = quantityControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCartCutleryAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's XML layout params are dropped and the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCartCutleryAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_cart_cutlery_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCartCutleryAmountBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id and throws below.
    int id;
    // ivIcon is looked up before quantityControl, so when both are missing only ivIcon appears in
    // the message.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.quantityControl;
      // Assigning the lookup to CartQuantityControlView means a view with this id but of another
      // class fails with ClassCastException, not the missing-view message.
      CartQuantityControlView quantityControl = ViewBindings.findChildViewById(rootView, id);
      if (quantityControl == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root for this cast to succeed.
      return new ListItemCartCutleryAmountBinding((ConstraintLayout) rootView, ivIcon,
          quantityControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
