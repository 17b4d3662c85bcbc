/*
 * View binding for the promotion image item: a CardView root with one image view. inflate inflates
 * the layout against the parent, optionally adds it, and then delegates to bind. bind looks up the
 * image view and either wraps root and image in a new binding or throws, naming the missing id.
 */
package co.jalrovex.tokyo.promotions_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.core.ui.widget.FeipImageView;
import co.jalrovex.tokyo.promotions_core.R;

/**
 * Holds the id-bearing views of list_item_promotion_image.xml; bind checks every lookup, so all fields are non-null.
 */
public final class ListItemPromotionImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FeipImageView ivPromotionImage;

  private ListItemPromotionImageBinding(@NonNull CardView rootView, @NonNull FeipImageView ivPromotionImage) {
    this.rootView = rootView;
    this.ivPromotionImage = ivPromotionImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPromotionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPromotionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; adding happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_promotion_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPromotionImageBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.ivPromotionImage;
      FeipImageView ivPromotionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionImage == null) {
        // Leaving the labelled block skips the return and falls through to the error path.
        break missingId;
      }

      // The cast throws if the layout's root is not a CardView.
      return new ListItemPromotionImageBinding((CardView) rootView, ivPromotionImage);
    }
    // getResourceName gives the full name, e.g. package:id/ivPromotionImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
