/*
 * Binds list_item_restaurant_info_gallery_image.xml, a FrameLayout holding one FeipImageView.
 * inflate inflates the row and passes it to bind. bind finds ivGalleryImage among the root's
 * descendants and wraps both views, or throws naming the id.
 */
package co.jalrovex.tokyo.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.core.ui.widget.FeipImageView;
import co.jalrovex.tokyo.restaurants.R;

/**
 * Holds the id-bearing views of list_item_restaurant_info_gallery_image.xml; bind checks every lookup, so all fields are non-null.
 */
public final class ListItemRestaurantInfoGalleryImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FeipImageView ivGalleryImage;

  /**
   * Private; bind is the only caller, after ivGalleryImage has been found.
   */
  private ListItemRestaurantInfoGalleryImageBinding(@NonNull FrameLayout rootView, @NonNull FeipImageView ivGalleryImage) {
    this.rootView = rootView;
    this.ivGalleryImage = ivGalleryImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRestaurantInfoGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRestaurantInfoGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Adding the root happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_restaurant_info_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRestaurantInfoGalleryImageBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view is reported by name.
    int id;
    // A missing view breaks out of this block to the throw below; a found one returns inside it.
    missingId: {
      id = R.id.ivGalleryImage;
      FeipImageView ivGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryImage == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a FrameLayout.
      return new ListItemRestaurantInfoGalleryImageBinding((FrameLayout) rootView, ivGalleryImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
