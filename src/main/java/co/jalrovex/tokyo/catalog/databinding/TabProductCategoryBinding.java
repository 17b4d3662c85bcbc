/*
 * Binds the tab_product_category layout, whose root is itself a TextView, so the binding exposes
 * that one view both as its root and as tvTabName. inflate creates the view, attaches it to the
 * parent only on request, and passes it to bind.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.jalrovex.tokyo.catalog.R;

@SuppressWarnings("all")
public final class TabProductCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTabName;

  private TabProductCategoryBinding(@NonNull TextView rootView, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.tvTabName = tvTabName;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent combined with attachToParent true makes the addView call below throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.tab_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabProductCategoryBinding bind(@NonNull View rootView) {
    // bind looks up no children here, so this explicit check is the only guard against a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The tab name is the root view itself, not a child found by id, so no lookup can fail; a root
    // that is not a TextView throws a ClassCastException here.
    TextView tvTabName = (TextView) rootView;

    // Both fields receive the same object, so changing tvTabName changes the root.
    return new TabProductCategoryBinding((TextView) rootView, tvTabName);
  }
}
