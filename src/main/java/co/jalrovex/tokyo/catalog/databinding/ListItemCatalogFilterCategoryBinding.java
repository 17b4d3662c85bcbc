/*
 * Binds the filter category list item, a close ImageView and a name TextView under a
 * ConstraintLayout root, to public final fields. inflate builds
 * R.layout.list_item_catalog_filter_category and delegates to bind. bind resolves ivClose and then
 * tvFilterName by id and raises a NullPointerException with the resource name of the first id it
 * cannot find. Callers can also call bind directly on a view they inflated themselves, as long as
 * it has the same child ids.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;

public final class ListItemCatalogFilterCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvFilterName;

  private ListItemCatalogFilterCategoryBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView ivClose, @NonNull final TextView tvFilterName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCatalogFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCatalogFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attachToRoot stays false. The explicit
    // addView below does the attaching instead, so it only works when parent is non-null.
    View root = inflater.inflate(R.layout.list_item_catalog_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCatalogFilterCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id the error reports. If ivClose is missing, tvFilterName is
    // never searched, and the message names ivClose even if both are absent.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed. A different root
      // type therefore fails with ClassCastException here rather than with the missing-id error.
      return new ListItemCatalogFilterCategoryBinding((ConstraintLayout) rootView, ivClose,
          tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
