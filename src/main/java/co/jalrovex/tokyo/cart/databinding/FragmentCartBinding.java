/*
 * Gives typed access to the cart screen layout: the cart list, the place-order container and its
 * button, a calculation progress bar and error text, a button that routes to the catalog, a
 * toolbar and two plain views. The inflate overloads create the tree and pass it to bind. bind
 * finds all nine children under the root in a fixed order and fails on the first one absent. Once
 * built, the holder only exposes final references, so every field is non-null for its whole life.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * Wrapper class for R.layout.fragment_cart for the View Binding feature.
 */
public final class FragmentCartBinding implements ViewBinding {
  /**
   * Returned by getRoot. The root of the layout must be a ConstraintLayout, or the cast in bind
   * fails.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final MaterialButton btnPlaceOrder;
  @NonNull
  public final MaterialButton btnRouteToCatalog;
  /**
   * A ConstraintLayout found under the root and separate from rootView, so changing its visibility
   * leaves the root itself unaffected.
   */
  @NonNull
  public final ConstraintLayout containerPlaceOrder;
  @NonNull
  public final ProgressBar pbCalculate;
  @NonNull
  public final EpoxyRecyclerView rvCart;
  /**
   * spacer and viewForFocus are typed only as View, so anything beyond View methods needs a cast
   * in the caller.
   */
  @NonNull
  public final View spacer;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvCalculateError;
  @NonNull
  public final View viewForFocus;

  private FragmentCartBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnPlaceOrder, @NonNull MaterialButton btnRouteToCatalog, @NonNull ConstraintLayout containerPlaceOrder, @NonNull ProgressBar pbCalculate, @NonNull EpoxyRecyclerView rvCart, @NonNull View spacer, @NonNull Toolbar toolbar, @NonNull TextView tvCalculateError, @NonNull View viewForFocus) {
    this.rootView = rootView;
    this.btnPlaceOrder = btnPlaceOrder;
    this.btnRouteToCatalog = btnRouteToCatalog;
    this.containerPlaceOrder = containerPlaceOrder;
    this.pbCalculate = pbCalculate;
    this.rvCart = rvCart;
    this.spacer = spacer;
    this.toolbar = toolbar;
    this.tvCalculateError = tvCalculateError;
    this.viewForFocus = viewForFocus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. If attachToParent is true, a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in this order: btnPlaceOrder, btnRouteToCatalog, containerPlaceOrder,
    // pbCalculate, rvCart, spacer, toolbar, tvCalculateError, viewForFocus. With rvCart and
    // toolbar both absent, the message names rvCart.
    missingId: {
      id = R.id.btnPlaceOrder;
      MaterialButton btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.btnRouteToCatalog;
      MaterialButton btnRouteToCatalog = ViewBindings.findChildViewById(rootView, id);
      if (btnRouteToCatalog == null) {
        break missingId;
      }

      id = R.id.containerPlaceOrder;
      ConstraintLayout containerPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (containerPlaceOrder == null) {
        break missingId;
      }

      id = R.id.pbCalculate;
      ProgressBar pbCalculate = ViewBindings.findChildViewById(rootView, id);
      if (pbCalculate == null) {
        break missingId;
      }

      id = R.id.rvCart;
      EpoxyRecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCalculateError;
      TextView tvCalculateError = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateError == null) {
        break missingId;
      }

      id = R.id.viewForFocus;
      View viewForFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewForFocus == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. spacer and viewForFocus share the type
      // View, so swapping them would compile and bind the wrong views.
      return new FragmentCartBinding((ConstraintLayout) rootView,
          btnPlaceOrder,
          btnRouteToCatalog,
          containerPlaceOrder,
          pbCalculate,
          rvCart,
          spacer,
          toolbar,
          tvCalculateError,
          viewForFocus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
