/*
 * Binds a promotion image layout: a ConstraintLayout root with one FeipImageView under the id
 * ivPromotionImage. inflate builds the tree from list_item_promotion_details_image and passes it
 * to bind. bind either returns a holder with that image view set or throws naming the id.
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

public final class ListItemPromotionDetailsImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FeipImageView ivPromotionImage;

  private ListItemPromotionDetailsImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeipImageView ivPromotionImage) {
    this.rootView = rootView;
    this.ivPromotionImage = ivPromotionImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPromotionDetailsImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root's layout_* attributes unresolved and the view
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPromotionDetailsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The view joins parent only in the step below, and only when asked.
    View root = inflater.inflate(R.layout.list_item_promotion_details_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPromotionDetailsImageBinding bind(@NonNull View rootView) {
    // The id is held in a variable so the same value is used for the lookup and, on failure, for
    // the resource name in the message.
    int id = R.id.ivPromotionImage;
    FeipImageView ivPromotionImage = ViewBindings.findChildViewById(rootView, id);
    if (ivPromotionImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    // The cast requires the root to be a ConstraintLayout; any other root type raises
    // ClassCastException.
    return new ListItemPromotionDetailsImageBinding((ConstraintLayout) rootView, ivPromotionImage);
  }
}
