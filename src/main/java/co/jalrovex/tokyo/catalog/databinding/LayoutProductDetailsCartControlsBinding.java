/*
 * Binds the product details cart controls layout: a ConstraintLayout root with an add-to-cart
 * MaterialButton, a ProductDetailsQuantityControl and an error TextView. The inflate overloads
 * inflate the layout and delegate to bind. bind resolves the three children in a fixed order and
 * builds the binding, or throws NullPointerException naming the first child it could not find.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;
import co.jalrovex.tokyo.catalog.ui.productcard.ProductDetailsQuantityControl;

import com.google.android.material.button.MaterialButton;

public final class LayoutProductDetailsCartControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddToCart;

  @NonNull
  public final ProductDetailsQuantityControl quantityControl;

  @NonNull
  public final TextView tvError;

  private LayoutProductDetailsCartControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddToCart,
      @NonNull ProductDetailsQuantityControl quantityControl, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.quantityControl = quantityControl;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDetailsCartControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDetailsCartControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned root is always the layout's
    // own root; a non-null parent only shapes its layout params. Attaching then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_product_details_cart_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDetailsCartControlsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in order and stop at the first miss. For example, with btnAddToCart
    // and quantityControl present but tvError absent, id equals R.id.tvError when the block is
    // left.
    missingId: {
      id = R.id.btnAddToCart;
      MaterialButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.quantityControl;
      // findChildViewById is generic, so the cast to ProductDetailsQuantityControl happens at this
      // assignment; a view of another class under this id throws ClassCastException rather than
      // returning null.
      ProductDetailsQuantityControl quantityControl = ViewBindings.findChildViewById(rootView, id);
      if (quantityControl == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new LayoutProductDetailsCartControlsBinding((ConstraintLayout) rootView, btnAddToCart,
          quantityControl, tvError);
    }
    // Reached only through a break. getResourceName turns the numeric id left by the last lookup
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
