/*
 * Gives typed access to the views of the fragment_catalog layout. inflate builds the tree and
 * passes its root to bind, which finds cartWidget, rvCatalog and swipeRefresh by id in that order
 * and throws on the first one missing. Each view is found by searching from the root, so the
 * lookup does not rely on how the list and the refresh layout are nested.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart_core.ui.CartWidget;
import co.jalrovex.tokyo.catalog.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Holds the views of fragment_catalog, including the CartWidget from co.jalrovex.tokyo.cart_core.ui.
 * All fields are non-null once bind returns.
 */
public final class FragmentCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CartWidget cartWidget;

  @NonNull
  public final EpoxyRecyclerView rvCatalog;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CartWidget cartWidget, @NonNull EpoxyRecyclerView rvCatalog,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.cartWidget = cartWidget;
    this.rvCatalog = rvCatalog;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than parent. addView below
    // attaches when asked, and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cartWidget;
      CartWidget cartWidget = ViewBindings.findChildViewById(rootView, id);
      if (cartWidget == null) {
        break missingId;
      }

      id = R.id.rvCatalog;
      EpoxyRecyclerView rvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalog == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed. A root of
      // another type therefore throws ClassCastException here rather than a missing-view error.
      return new FragmentCatalogBinding((ConstraintLayout) rootView, cartWidget, rvCatalog,
          swipeRefresh);
    }
    // For example, a layout lacking swipeRefresh passes the first two lookups and breaks with id
    // equal to R.id.swipeRefresh. The message then names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
