/*
 * Binds the quantity control layout: a LinearLayout root holding decrease and increase
 * ImageButtons and a quantity TextView. The inflate overloads produce the root and hand it to
 * bind. bind finds the three children in order and either returns a binding over them or throws,
 * naming the first child that is missing.
 */
package co.jalrovex.tokyo.catalog.databinding;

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

import co.jalrovex.tokyo.catalog.R;

public final class LayoutProductDetailsQuantityControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDecrease;

  @NonNull
  public final ImageButton btnIncrease;

  @NonNull
  public final TextView tvQuantity;

  private LayoutProductDetailsQuantityControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDecrease, @NonNull ImageButton btnIncrease,
      @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDetailsQuantityControlBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent returns a detached root with no parent-derived layout params; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDetailsQuantityControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_details_quantity_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDetailsQuantityControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go btnDecrease, btnIncrease, then tvQuantity. id is reassigned before each one, so
    // after a break it names the view that was not found. For example, if only btnIncrease is
    // missing, the message names btnIncrease, and tvQuantity is never searched.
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

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Unlike most of these bindings, the root here must be a LinearLayout; a root of another
      // type throws ClassCastException.
      return new LayoutProductDetailsQuantityControlBinding((LinearLayout) rootView, btnDecrease,
          btnIncrease, tvQuantity);
    }
    // The exception type is NullPointerException, so callers catching missing views must catch
    // that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
