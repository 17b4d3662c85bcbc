/*
 * Holds typed references to the views of the list_item_outgoing_text_message layout: a
 * ConstraintLayout root with two text views, tvText and tvTime. inflate inflates the item
 * detached, adds it to a parent only on request, and passes the root to bind. bind looks up both
 * text views by id and throws, naming the first one missing.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ListItemOutgoingTextMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  private ListItemOutgoingTextMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOutgoingTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOutgoingTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the item root; the parent, when given, still provides
    // its layout params.
    View root = inflater.inflate(R.layout.list_item_outgoing_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOutgoingTextMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is updated before each lookup, so on a break it holds the id of the view just found
      // missing; tvText is checked before tvTime.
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

      // Unlike the other bindings here, the root is cast to ConstraintLayout, so this layout's top
      // element must be one.
      return new ListItemOutgoingTextMessageBinding((ConstraintLayout) rootView, tvText, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
