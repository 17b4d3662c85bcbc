/*
 * Binds the incoming text message row. It has a ConstraintLayout root with a LinearLayoutCompat
 * message container, an avatar TokyoImageView, an unread ImageView, and title, text and time
 * TextViews. inflate creates the row from R.layout.list_item_incoming_text_message and passes it
 * to bind. bind looks up the six children in a fixed order, and the first absent one ends the
 * search with a NullPointerException naming its id. Any binding that is returned therefore has
 * every field set.
 */
package co.jalrovex.tokyo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.chat.R;
import co.jalrovex.tokyo.resources.TokyoImageView;

public final class ListItemIncomingTextMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.containerMessage and checked first in bind, so a row missing it reports this id
   * whatever else is absent.
   */
  @NonNull
  public final LinearLayoutCompat containerMessage;

  @NonNull
  public final TokyoImageView ivAvatar;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ListItemIncomingTextMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat containerMessage, @NonNull TokyoImageView ivAvatar,
      @NonNull ImageView ivUnread, @NonNull TextView tvText, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerMessage = containerMessage;
    this.ivAvatar = ivAvatar;
    this.ivUnread = ivUnread;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIncomingTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIncomingTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent's layout parameters here. The row is attached by hand
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_incoming_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIncomingTextMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, and breaking out keeps that id for the exception after
    // the block.
    missingId: {
      id = R.id.containerMessage;
      LinearLayoutCompat containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      TokyoImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivUnread;
      ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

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

      // Searched last, so a row missing both tvText and tvTitle reports tvText.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new ListItemIncomingTextMessageBinding((ConstraintLayout) rootView, containerMessage,
          ivAvatar, ivUnread, tvText, tvTime, tvTitle);
    }
    // Turns the failing numeric id into its resource name, for example one ending in id/tvTime
    // when only tvTime is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
