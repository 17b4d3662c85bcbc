/*
 * Binds the sort mode row. inflate creates it from list_item_product_filters, and bind fetches
 * tvSortMode from under the ConstraintLayout root, throwing if the layout has no such view.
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

/**
 * Holds the views of list_item_product_filters: the products list's sort mode row.
 */
public final class ListItemProductFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSortMode;

  private ListItemProductFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSortMode) {
    this.rootView = rootView;
    this.tvSortMode = tvSortMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the row itself, which bind needs. Attaching is done
    // by hand below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_product_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductFiltersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvSortMode;
      TextView tvSortMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSortMode == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ListItemProductFiltersBinding((ConstraintLayout) rootView, tvSortMode);
    }
    // Reached only through the break, with id equal to R.id.tvSortMode, the one lookup made. The
    // NullPointerException carries the resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
