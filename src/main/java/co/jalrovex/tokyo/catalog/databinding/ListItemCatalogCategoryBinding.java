/*
 * Binds the catalog category list item: a ConstraintLayout root with a TokyoImageView and two
 * TextViews, for the category name and the results count. The inflate overloads inflate the layout
 * and delegate to bind. bind resolves the three children in order and returns the binding, or
 * throws NullPointerException naming the first one it could not find.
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
import co.jalrovex.tokyo.resources.TokyoImageView;

public final class ListItemCatalogCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * TokyoImageView comes from the co.jalrovex.tokyo.resources package, so that package must be on this
   * module's classpath for the binding to compile.
   */
  @NonNull
  public final TokyoImageView ivImage;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvResultsCount;

  private ListItemCatalogCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TokyoImageView ivImage, @NonNull TextView tvCategoryName,
      @NonNull TextView tvResultsCount) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCategoryName = tvCategoryName;
    this.tvResultsCount = tvResultsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCatalogCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCatalogCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params during inflation; attaching is a separate addView, so it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_catalog_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCatalogCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is ivImage, tvCategoryName, tvResultsCount, and id is set before each search. For
    // example, a layout lacking tvCategoryName reports that id, and tvResultsCount is not
    // examined.
    missingId: {
      id = R.id.ivImage;
      // The generic lookup casts at this assignment, so a view under R.id.ivImage that is not a
      // TokyoImageView throws ClassCastException rather than breaking out.
      TokyoImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvResultsCount;
      TextView tvResultsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ListItemCatalogCategoryBinding((ConstraintLayout) rootView, ivImage, tvCategoryName,
          tvResultsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
