/*
 * Binds the slider list item: one TokyoImageView inside a ConstraintLayout root. inflate loads
 * R.layout.list_item_catalog_slider and calls bind. bind finds ivImage by id, or throws a
 * NullPointerException built from that id's resource name, and returns a holder that keeps only
 * these two references.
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
import co.jalrovex.tokyo.resources.TokyoImageView;

public final class ListItemCatalogSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TokyoImageView ivImage;

  private ListItemCatalogSliderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TokyoImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCatalogSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCatalogSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root parent-based layout params.
    // Attaching is then explicit and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_catalog_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCatalogSliderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes a failed lookup to the single error path after it, with id still
    // set to R.id.ivImage.
    missingId: {
      id = R.id.ivImage;
      TokyoImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListItemCatalogSliderBinding((ConstraintLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
