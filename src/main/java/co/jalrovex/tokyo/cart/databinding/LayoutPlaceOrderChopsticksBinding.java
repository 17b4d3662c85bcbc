/*
 * Binds layout_place_order_chopsticks, whose root is a CardView, to four children: a CheckBox, a
 * plain divider View, an ImageView and a CartQuantityControlView. The inflate overloads create the
 * tree and delegate to bind, so every path to an instance runs the same four lookups. Instances
 * are immutable, and the class only exposes the found views, adding no behaviour to them.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;
import co.jalrovex.tokyo.cart.ui.CartQuantityControlView;

public final class LayoutPlaceOrderChopsticksBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbNoChopsticks;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivChopsticks;

  @NonNull
  public final CartQuantityControlView quantityControl;

  private LayoutPlaceOrderChopsticksBinding(@NonNull CardView rootView,
      @NonNull CheckBox cbNoChopsticks, @NonNull View divider, @NonNull ImageView ivChopsticks,
      @NonNull CartQuantityControlView quantityControl) {
    this.rootView = rootView;
    this.cbNoChopsticks = cbNoChopsticks;
    this.divider = divider;
    this.ivChopsticks = ivChopsticks;
    this.quantityControl = quantityControl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceOrderChopsticksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceOrderChopsticksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, then attaches by hand only when
    // attachToParent is true. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_place_order_chopsticks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceOrderChopsticksBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.cbNoChopsticks;
      CheckBox cbNoChopsticks = ViewBindings.findChildViewById(rootView, id);
      if (cbNoChopsticks == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View, so any widget type carrying this id satisfies the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivChopsticks;
      ImageView ivChopsticks = ViewBindings.findChildViewById(rootView, id);
      if (ivChopsticks == null) {
        break missingId;
      }

      id = R.id.quantityControl;
      // The lookup result is assigned to the declared type, so a view with this id but of a
      // different class fails with ClassCastException rather than the missing-view message.
      CartQuantityControlView quantityControl = ViewBindings.findChildViewById(rootView, id);
      if (quantityControl == null) {
        break missingId;
      }

      return new LayoutPlaceOrderChopsticksBinding((CardView) rootView, cbNoChopsticks, divider,
          ivChopsticks, quantityControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
