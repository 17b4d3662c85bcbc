/*
 * Exposes the product list screen's views as typed fields, all of them non-null once built. A
 * binding comes either from inflate, which inflates the layout and passes its root to bind, or
 * from calling bind directly on an existing root. bind searches the root's descendants by id in a
 * fixed order and throws on the first miss, naming the missing view by its resource name.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart_core.ui.CartWidget;
import co.jalrovex.tokyo.catalog.R;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of fragment_products_list: category tabs over the products and the cart widget.
 */
public final class FragmentProductsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with this id must be a CartWidget; a different type fails when the lookup result is
   * assigned.
   */
  @NonNull
  public final CartWidget cartWidget;

  @NonNull
  public final ImageButton ivFilter;

  @NonNull
  public final EpoxyRecyclerView rvProducts;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentProductsListBinding(@NonNull ConstraintLayout rootView, @NonNull CartWidget cartWidget, @NonNull ImageButton ivFilter, @NonNull EpoxyRecyclerView rvProducts, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cartWidget = cartWidget;
    this.ivFilter = ivFilter;
    this.rvProducts = rvProducts;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When attachToParent is true, the root is added
    // explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_products_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order cartWidget, ivFilter, rvProducts, tabLayout, toolbar. For example,
    // with both tabLayout and toolbar absent, only tabLayout is named.
    missingId: {
      id = R.id.cartWidget;
      CartWidget cartWidget = ViewBindings.findChildViewById(rootView, id);
      if (cartWidget == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageButton ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      EpoxyRecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must itself be a ConstraintLayout.
      return new FragmentProductsListBinding((ConstraintLayout) rootView, cartWidget, ivFilter, rvProducts, tabLayout, toolbar);
    }
    // getResourceName yields the package:id/name form, so the message pinpoints the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
