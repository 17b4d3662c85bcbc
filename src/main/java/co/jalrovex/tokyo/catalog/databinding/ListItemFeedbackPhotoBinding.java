/*
 * Binds the feedback photo item, a CardView container, a close icon and a photo ImageView under a
 * ConstraintLayout root. inflate loads R.layout.list_item_feedback_photo and hands it to bind.
 * bind looks up cvImageContainer, ivClose and ivFeedbackPhoto in that order and stops at the first
 * one it cannot find. In that case it throws a NullPointerException with that id's resource name.
 * The returned holder only keeps the four references.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;

public final class ListItemFeedbackPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvImageContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFeedbackPhoto;

  private ListItemFeedbackPhotoBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CardView cvImageContainer, @NonNull final ImageView ivClose,
      @NonNull final ImageView ivFeedbackPhoto) {
    this.rootView = rootView;
    this.cvImageContainer = cvImageContainer;
    this.ivClose = ivClose;
    this.ivFeedbackPhoto = ivFeedbackPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeedbackPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFeedbackPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent shape the root's layout params without the inflater attaching
    // it. Attaching is a separate explicit step that fails on a null parent.
    View root = inflater.inflate(R.layout.list_item_feedback_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeedbackPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declared order, and id always holds the one just tried. So if ivClose and
    // ivFeedbackPhoto are both missing, the message names ivClose.
    missingId: {
      id = R.id.cvImageContainer;
      CardView cvImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvImageContainer == null) {
        break missingId;
      }

      // ivClose and ivFeedbackPhoto share the ImageView type. They are told apart only by their
      // ids, so swapping the ids in the layout would swap the fields silently.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFeedbackPhoto;
      ImageView ivFeedbackPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackPhoto == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ListItemFeedbackPhotoBinding((ConstraintLayout) rootView, cvImageContainer, ivClose,
          ivFeedbackPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
