/*
 * Inflates or wraps the chat list row, whose root is a SwipeLayout, and exposes its eleven
 * required child views as final fields so callers need no further lookups. The one-argument
 * inflate delegates to the three-argument inflate, which inflates R.layout.list_item_chat and
 * hands the root to bind. bind can also wrap a row inflated elsewhere. bind resolves every child
 * in a fixed order and either returns a binding with all fields set or throws a
 * NullPointerException naming the first id it could not find, so a binding never holds a null
 * view.
 */
package co.jalrovex.tokyo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.chat.R;
import co.jalrovex.tokyo.resources.TokyoImageView;

import com.google.android.material.button.MaterialButton;
import com.zerobranch.layout.SwipeLayout;

public final class ListItemChatBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to SwipeLayout, so a layout whose root has
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final MaterialButton btnMute;

  @NonNull
  public final MaterialButton btnPin;

  @NonNull
  public final ConstraintLayout containerChat;

  @NonNull
  public final ConstraintLayout containerControls;

  @NonNull
  public final TokyoImageView ivImage;

  @NonNull
  public final ImageView ivMutedIcon;

  @NonNull
  public final ImageView ivPinned;

  @NonNull
  public final TextView tvChatName;

  @NonNull
  public final TextView tvLastMessageText;

  @NonNull
  public final TextView tvLastMessageTime;

  @NonNull
  public final TextView tvUnreadMessageCount;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private ListItemChatBinding(@NonNull SwipeLayout rootView, @NonNull MaterialButton btnMute,
      @NonNull MaterialButton btnPin, @NonNull ConstraintLayout containerChat,
      @NonNull ConstraintLayout containerControls, @NonNull TokyoImageView ivImage,
      @NonNull ImageView ivMutedIcon, @NonNull ImageView ivPinned, @NonNull TextView tvChatName,
      @NonNull TextView tvLastMessageText, @NonNull TextView tvLastMessageTime,
      @NonNull TextView tvUnreadMessageCount) {
    this.rootView = rootView;
    this.btnMute = btnMute;
    this.btnPin = btnPin;
    this.containerChat = containerChat;
    this.containerControls = containerControls;
    this.ivImage = ivImage;
    this.ivMutedIcon = ivMutedIcon;
    this.ivPinned = ivPinned;
    this.tvChatName = tvChatName;
    this.tvLastMessageText = tvLastMessageText;
    this.tvLastMessageTime = tvLastMessageTime;
    this.tvUnreadMessageCount = tvUnreadMessageCount;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout parameters from
    // parent without adding the view. The returned view is therefore the row root, not parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.list_item_chat, parent, false);
    // Attaching is done by hand here, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    // Finishing every lookup returns from inside this block. A break skips the return and falls
    // through to the exception below.
    missingId: {
      id = R.id.btnMute;
      // findChildViewById searches rootView's descendants and yields null when none has this id,
      // which is the signal for the break.
      MaterialButton btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btnPin;
      MaterialButton btnPin = ViewBindings.findChildViewById(rootView, id);
      if (btnPin == null) {
        break missingId;
      }

      id = R.id.containerChat;
      ConstraintLayout containerChat = ViewBindings.findChildViewById(rootView, id);
      if (containerChat == null) {
        break missingId;
      }

      id = R.id.containerControls;
      ConstraintLayout containerControls = ViewBindings.findChildViewById(rootView, id);
      if (containerControls == null) {
        break missingId;
      }

      id = R.id.ivImage;
      TokyoImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivMutedIcon;
      ImageView ivMutedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMutedIcon == null) {
        break missingId;
      }

      id = R.id.ivPinned;
      ImageView ivPinned = ViewBindings.findChildViewById(rootView, id);
      if (ivPinned == null) {
        break missingId;
      }

      id = R.id.tvChatName;
      TextView tvChatName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatName == null) {
        break missingId;
      }

      id = R.id.tvLastMessageText;
      TextView tvLastMessageText = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessageText == null) {
        break missingId;
      }

      id = R.id.tvLastMessageTime;
      TextView tvLastMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessageTime == null) {
        break missingId;
      }

      id = R.id.tvUnreadMessageCount;
      TextView tvUnreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMessageCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ListItemChatBinding((SwipeLayout) rootView, btnMute, btnPin, containerChat,
          containerControls, ivImage, ivMutedIcon, ivPinned, tvChatName, tvLastMessageText,
          tvLastMessageTime, tvUnreadMessageCount);
    }
    // getResourceName turns the numeric id into its readable resource name. For example, if
    // btnMute through ivMutedIcon exist but ivPinned does not, the message ends in id/ivPinned,
    // and tvChatName and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
