/*
 * Binds the catalog search row, which holds a filter icon, a SearchView, a selected-filters count
 * label and an overlay view, all under a ConstraintLayout root. inflate loads
 * R.layout.list_item_catalog_search and passes its root to bind. bind treats the root itself as
 * the search container and then finds the four children by id, in declared order. The first child
 * that is absent ends the lookup with a NullPointerException carrying that id's resource name. The
 * holder stores references only; containerSearch and the value of getRoot() are the same object.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;

public final class ListItemCatalogSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same instance as rootView, because bind assigns the cast root to it rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout containerSearch;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvSelectedFiltersCount;

  @NonNull
  public final View viewSearchOverlay;

  private ListItemCatalogSearchBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout containerSearch, @NonNull final ImageView ivFilter,
      @NonNull final SearchView searchView, @NonNull final TextView tvSelectedFiltersCount,
      @NonNull final View viewSearchOverlay) {
    this.rootView = rootView;
    this.containerSearch = containerSearch;
    this.ivFilter = ivFilter;
    this.searchView = searchView;
    this.tvSelectedFiltersCount = tvSelectedFiltersCount;
    this.viewSearchOverlay = viewSearchOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCatalogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCatalogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent, but the root is not attached by the inflater.
    // When attachToParent is true, addView does the attaching, so parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_catalog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCatalogSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the shared error path below can name whichever child was
    // missing. For example, if searchView and viewSearchOverlay are both absent, the loop stops at
    // searchView and reports it.
    missingId: {
      // The root layout itself serves as the search container.
      ConstraintLayout containerSearch = (ConstraintLayout) rootView;

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvSelectedFiltersCount;
      TextView tvSelectedFiltersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFiltersCount == null) {
        break missingId;
      }

      id = R.id.viewSearchOverlay;
      View viewSearchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchOverlay == null) {
        break missingId;
      }

      // rootView is cast a second time here for the root field. The cast above has already made
      // sure it is a ConstraintLayout, since it ran before any lookup.
      return new ListItemCatalogSearchBinding((ConstraintLayout) rootView, containerSearch, ivFilter,
          searchView, tvSelectedFiltersCount, viewSearchOverlay);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
