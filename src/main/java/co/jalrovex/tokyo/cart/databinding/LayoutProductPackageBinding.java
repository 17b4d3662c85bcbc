/*
 * Binds layout_product_package, whose views are inflated straight into a caller-supplied parent
 * rather than under a root of their own. inflate adds the layout's children to parent and then
 * binds parent itself, so getRoot returns that parent. bind finds the RecyclerView and a nested
 * empty-state container, which it wraps in a LayoutEmptyPackageDragAreaBinding.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;

public final class LayoutProductPackageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LayoutEmptyPackageDragAreaBinding customEmptyView;

  @NonNull
  public final RecyclerView rvPackage;

  private LayoutProductPackageBinding(@NonNull View rootView,
      @NonNull LayoutEmptyPackageDragAreaBinding customEmptyView,
      @NonNull RecyclerView rvPackage) {
    this.rootView = rootView;
    this.customEmptyView = customEmptyView;
    this.rvPackage = rvPackage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductPackageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // Guards the annotated parameter at run time, since both inflating into parent and binding it
    // need a real ViewGroup.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_product_package, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutProductPackageBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.custom_empty_view;
      View customEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (customEmptyView == null) {
        break missingId;
      }
      // Binding the nested container can itself throw, if its tvDragItem is missing or it is not a
      // FrameLayout; that happens before rvPackage is checked.
      LayoutEmptyPackageDragAreaBinding binding_customEmptyView = LayoutEmptyPackageDragAreaBinding.bind(customEmptyView);

      id = R.id.rvPackage;
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      return new LayoutProductPackageBinding(rootView, binding_customEmptyView, rvPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
