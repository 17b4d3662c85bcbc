/*
 * Wraps the dialog_products_in_stop_list layout, whose root is a FrameLayout, and exposes the
 * EpoxyRecyclerView rvProducts. Inflation and binding work as a chain: inflate builds the view
 * tree and hands it to bind, which checks that the one required child exists. If it does not, bind
 * throws a NullPointerException naming the missing resource.
 */
package co.jalrovex.tokyo.cart_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart_core.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class DialogProductsInStopListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rvProducts;

  private DialogProductsInStopListBinding(@NonNull FrameLayout rootView,
      @NonNull EpoxyRecyclerView rvProducts) {
    this.rootView = rootView;
    this.rvProducts = rvProducts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductsInStopListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a
    // container; the caller sets them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductsInStopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_products_in_stop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductsInStopListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvProducts;
      EpoxyRecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      // rvProducts is known to be non-null at this point, which is why the field can carry
      // @NonNull.
      return new DialogProductsInStopListBinding((FrameLayout) rootView, rvProducts);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
