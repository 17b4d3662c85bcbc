/*
 * Gives typed access to the filter list item's views: a check box and a TokyoImageView under a
 * ConstraintLayout root. Both inflate overloads build the view tree from
 * R.layout.list_item_catalog_filter and pass its root to bind. bind looks up each required child
 * by id in a fixed order and stops at the first one that is absent. The returned object only holds
 * the view references and keeps no other state.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;
import co.jalrovex.tokyo.resources.TokyoImageView;

public final class ListItemCatalogFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TokyoImageView ivFilter;

  private ListItemCatalogFilterBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CheckBox checkbox, @NonNull final TokyoImageView ivFilter) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivFilter = ivFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCatalogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCatalogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from it without adding the view. Attaching, when asked, happens explicitly on the
    // next line, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_catalog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCatalogFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to one shared error path. Because id
    // holds the last id tried, the exception names the first missing child: with both children
    // absent, it reports checkbox.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      TokyoImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // with ClassCastException, even after both children were found.
      return new ListItemCatalogFilterBinding((ConstraintLayout) rootView, checkbox, ivFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
