/*
 * Binds the catalog category loader list item: a ConstraintLayout root with two ShimmerFrameLayout
 * children, exposed as containerTextViews and ivImage. The inflate overloads inflate the layout
 * and call bind. bind requires both children and throws NullPointerException naming the first one
 * not found.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ListItemCatalogCategoryLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout containerTextViews;

  @NonNull
  public final ShimmerFrameLayout ivImage;

  private ListItemCatalogCategoryLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout containerTextViews, @NonNull ShimmerFrameLayout ivImage) {
    this.rootView = rootView;
    this.containerTextViews = containerTextViews;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCatalogCategoryLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCatalogCategoryLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is inflated unattached and added to parent only when requested, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_catalog_category_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCatalogCategoryLoaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // containerTextViews is searched first, so if both children are absent, the message names
    // containerTextViews.
    missingId: {
      id = R.id.containerTextViews;
      ShimmerFrameLayout containerTextViews = ViewBindings.findChildViewById(rootView, id);
      if (containerTextViews == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // In this layout the view under R.id.ivImage must be a ShimmerFrameLayout. Each binding
      // checks types only against its own layout, so ListItemCatalogCategoryBinding expects a
      // different class under the same id name.
      ShimmerFrameLayout ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ListItemCatalogCategoryLoaderBinding((ConstraintLayout) rootView, containerTextViews,
          ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
