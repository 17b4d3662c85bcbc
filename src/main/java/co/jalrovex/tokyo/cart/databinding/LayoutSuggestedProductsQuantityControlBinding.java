/*
 * Binds layout_suggested_products_quantity_control, a LinearLayout with two ImageButtons and a
 * TextView, into final public fields. inflate builds the row and passes it to bind, and bind can
 * also wrap a row already present in a hierarchy. A binding exists only when all three children
 * were found, so its fields are never null.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;

public final class LayoutSuggestedProductsQuantityControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDecrease;

  @NonNull
  public final ImageButton btnIncrease;

  @NonNull
  public final TextView tvQuantityValue;

  private LayoutSuggestedProductsQuantityControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDecrease, @NonNull ImageButton btnIncrease,
      @NonNull TextView tvQuantityValue) {
    this.rootView = rootView;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.tvQuantityValue = tvQuantityValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuggestedProductsQuantityControlBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params from the XML are not applied and the caller must
    // attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuggestedProductsQuantityControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_suggested_products_quantity_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuggestedProductsQuantityControlBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id and throws below.
    int id;
    // Each lookup sets id first, so the throw after the block reports exactly the child that was
    // missing. btnDecrease is checked first, then btnIncrease, then tvQuantityValue.
    missingId: {
      id = R.id.btnDecrease;
      ImageButton btnDecrease = ViewBindings.findChildViewById(rootView, id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      ImageButton btnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.tvQuantityValue;
      TextView tvQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityValue == null) {
        break missingId;
      }

      return new LayoutSuggestedProductsQuantityControlBinding((LinearLayout) rootView, btnDecrease,
          btnIncrease, tvQuantityValue);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
