/*
 * Binds a layout whose single view is a TextView root, so it has no child lookups and getRoot is
 * the only view reference. inflate builds the view and hands it to bind, which checks for null and
 * casts.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.jalrovex.tokyo.cart.R;

public final class ListItemSuggestedProductsTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemSuggestedProductsTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSuggestedProductsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSuggestedProductsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches separately, so the return value is the TextView rather than
    // the parent.
    View root = inflater.inflate(R.layout.list_item_suggested_products_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSuggestedProductsTitleBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on a null root, this explicit check is the only guard before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a TextView, or this cast throws ClassCastException.
    return new ListItemSuggestedProductsTitleBinding((TextView) rootView);
  }
}
