/*
 * Binds the views of the catalog search layout to typed fields. inflate creates the view tree and
 * hands its root to bind, which looks up each required child and stops at the first one missing,
 * throwing an exception that names it. Otherwise bind calls the private constructor, so every
 * instance has all fields set.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Holds the views of fragment_catalog_search: the query field over the products found.
 */
public final class FragmentCatalogSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rvProducts;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCatalogSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EpoxyRecyclerView rvProducts, @NonNull SearchView searchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvProducts = rvProducts;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the root is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent build the root's layout
    // params. Attaching happens below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_catalog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several views are missing, rvProducts is reported before
    // searchView and toolbar.
    missingId: {
      id = R.id.rvProducts;
      EpoxyRecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type fails this cast.
      return new FragmentCatalogSearchBinding((ConstraintLayout) rootView, rvProducts, searchView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
