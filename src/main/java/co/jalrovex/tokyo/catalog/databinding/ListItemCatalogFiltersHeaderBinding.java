/*
 * Wraps the filters header layout, whose only required child is the reset MaterialButton under a
 * ConstraintLayout root. Inflation goes through inflate, which loads
 * R.layout.list_item_catalog_filters_header and then calls bind. bind either returns a holder with
 * btnReset set or throws a NullPointerException naming the missing id.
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

import com.google.android.material.button.MaterialButton;

public final class ListItemCatalogFiltersHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReset;

  private ListItemCatalogFiltersHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton btnReset) {
    this.rootView = rootView;
    this.btnReset = btnReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCatalogFiltersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCatalogFiltersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only shapes the root's layout params. Attaching is
    // then done by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_catalog_filters_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCatalogFiltersHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the lookup a single exit to the error path. With one child, a
    // failure here always reports btnReset.
    missingId: {
      id = R.id.btnReset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      // Holding a root that is not a ConstraintLayout fails on this cast with ClassCastException.
      return new ListItemCatalogFiltersHeaderBinding((ConstraintLayout) rootView, btnReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
