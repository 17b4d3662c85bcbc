/*
 * Binds the dialog_replace_product layout, whose root view is itself the EpoxyRecyclerView. bind
 * therefore does no child lookup, and rootView and rvProducts refer to the same object.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.jalrovex.tokyo.catalog.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class DialogReplaceProductBinding implements ViewBinding {
  @NonNull
  private final EpoxyRecyclerView rootView;

  @NonNull
  public final EpoxyRecyclerView rvProducts;

  private DialogReplaceProductBinding(@NonNull EpoxyRecyclerView rootView,
      @NonNull EpoxyRecyclerView rvProducts) {
    this.rootView = rootView;
    this.rvProducts = rvProducts;
  }

  @Override
  @NonNull
  public EpoxyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReplaceProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplaceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_replace_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplaceProductBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException naming the parameter, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not an EpoxyRecyclerView makes this cast throw ClassCastException.
    // There is no lookup by id, so no missing-view message is produced.
    EpoxyRecyclerView rvProducts = (EpoxyRecyclerView) rootView;

    return new DialogReplaceProductBinding((EpoxyRecyclerView) rootView, rvProducts);
  }
}
