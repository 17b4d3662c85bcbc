/*
 * Binds the outgoing image message row, a ConstraintLayout root holding an image TokyoImageView
 * and text and time TextViews. Both inflate overloads inflate
 * R.layout.list_item_outgoing_image_message and pass the root to bind. bind finds the three
 * children in a fixed order and returns a binding only when all exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package co.jalrovex.tokyo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.chat.R;
import co.jalrovex.tokyo.resources.TokyoImageView;

public final class ListItemOutgoingImageMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.ivImage and searched first in bind.
   */
  @NonNull
  public final TokyoImageView ivImage;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  private ListItemOutgoingImageMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TokyoImageView ivImage, @NonNull TextView tvText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOutgoingImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOutgoingImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the row root. A true attachToParent then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_outgoing_image_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOutgoingImageMessageBinding bind(@NonNull View rootView) {
    int id;
    // Finishing the block returns the binding. A break jumps past the return to the exception,
    // with id still naming the failed lookup.
    missingId: {
      id = R.id.ivImage;
      TokyoImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Searched only after ivImage was found. If ivImage is missing, the message names ivImage
      // even when tvText is also absent.
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only with all three views found. The cast requires a ConstraintLayout root.
      return new ListItemOutgoingImageMessageBinding((ConstraintLayout) rootView, ivImage, tvText,
          tvTime);
    }
    // getResourceName turns the numeric id into a readable name, for example one ending in
    // id/tvTime when only tvTime is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
