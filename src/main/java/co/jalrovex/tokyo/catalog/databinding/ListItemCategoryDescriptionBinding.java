/*
 * Binds a layout whose root is itself a TextView with no required children, so the holder has no
 * fields beyond the root. inflate loads R.layout.list_item_category_description and calls bind.
 * bind only checks for null and casts the root.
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

public final class ListItemCategoryDescriptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemCategoryDescriptionBinding(@NonNull final TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCategoryDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategoryDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent supplies layout params while attachToRoot stays false. An
    // attach request then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_category_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCategoryDescriptionBinding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into a NullPointerException with the message
    // "rootView". Without it, null would pass the cast below unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a TextView.
    return new ListItemCategoryDescriptionBinding((TextView) rootView);
  }
}
