/*
 * Binds the message buttons layout, whose root is a FlexboxLayout that also serves as the exposed
 * container. inflate creates R.layout.list_item_message_buttons_layout and passes the root to
 * bind. bind does no child search: it checks for null, casts the root and stores the same object
 * in both rootView and containerMessageButtonsLayout.
 */
package co.jalrovex.tokyo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.jalrovex.tokyo.chat.R;

import com.google.android.flexbox.FlexboxLayout;

public final class ListItemMessageButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  /**
   * Same object as rootView, so anything added to this container is added to the view that getRoot
   * returns.
   */
  @NonNull
  public final FlexboxLayout containerMessageButtonsLayout;

  private ListItemMessageButtonsLayoutBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout containerMessageButtonsLayout) {
    this.rootView = rootView;
    this.containerMessageButtonsLayout = containerMessageButtonsLayout;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters. Attachment below needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_message_buttons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageButtonsLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the layout's root is not a FlexboxLayout.
    FlexboxLayout containerMessageButtonsLayout = (FlexboxLayout) rootView;

    return new ListItemMessageButtonsLayoutBinding((FlexboxLayout) rootView,
        containerMessageButtonsLayout);
  }
}
