/*
 * Binds a gallery image layout: a ConstraintLayout root with a single FeipImageView. inflate
 * creates the tree from list_item_promotion_details_gallery_image and passes it to bind. bind
 * finds the image view, or throws naming its id, before building the holder.
 */
package co.jalrovex.tokyo.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.core.ui.widget.FeipImageView;
import co.jalrovex.tokyo.promotions.R;

public final class ListItemPromotionDetailsGalleryImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FeipImageView ivGalleryImage;

  private ListItemPromotionDetailsGalleryImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeipImageView ivGalleryImage) {
    this.rootView = rootView;
    this.ivGalleryImage = ivGalleryImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPromotionDetailsGalleryImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPromotionDetailsGalleryImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The view is added afterwards when attachToParent is
    // true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_promotion_details_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPromotionDetailsGalleryImageBinding bind(@NonNull View rootView) {
    // With only one child to resolve, the failure is thrown in place instead of going through a
    // labeled block.
    int id = R.id.ivGalleryImage;
    FeipImageView ivGalleryImage = ViewBindings.findChildViewById(rootView, id);
    if (ivGalleryImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is raised
    // here.
    return new ListItemPromotionDetailsGalleryImageBinding((ConstraintLayout) rootView,
        ivGalleryImage);
  }
}
