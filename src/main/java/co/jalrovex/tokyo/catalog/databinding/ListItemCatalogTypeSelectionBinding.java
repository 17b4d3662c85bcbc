/*
 * Gives typed access to the catalog type selection item, a TokyoSwitchButton under a FrameLayout
 * root. The inflate overloads load R.layout.list_item_catalog_type_selection and hand the result
 * to bind. bind locates sbCatalogType by id and, if it is absent, throws a NullPointerException
 * naming it. Unlike most of the neighbouring layouts, the root and getRoot() type here are
 * FrameLayout.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;
import co.jalrovex.tokyo.resources.TokyoSwitchButton;

public final class ListItemCatalogTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TokyoSwitchButton sbCatalogType;

  private ListItemCatalogTypeSelectionBinding(@NonNull final FrameLayout rootView,
      @NonNull final TokyoSwitchButton sbCatalogType) {
    this.rootView = rootView;
    this.sbCatalogType = sbCatalogType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCatalogTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCatalogTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout params, because attachToRoot is false.
    // When attachToParent is true, the explicit addView needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_catalog_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCatalogTypeSelectionBinding bind(@NonNull View rootView) {
    int id;
    // A missing sbCatalogType breaks out of the labeled block, and the code after it turns id into
    // the error message.
    missingId: {
      id = R.id.sbCatalogType;
      TokyoSwitchButton sbCatalogType = ViewBindings.findChildViewById(rootView, id);
      if (sbCatalogType == null) {
        break missingId;
      }

      // The cast is to FrameLayout, so this layout's root must be a FrameLayout or a subclass, or
      // this line throws ClassCastException.
      return new ListItemCatalogTypeSelectionBinding((FrameLayout) rootView, sbCatalogType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
