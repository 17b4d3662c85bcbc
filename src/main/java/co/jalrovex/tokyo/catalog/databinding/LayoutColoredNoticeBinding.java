/*
 * Binds a notice card's icon and text views so callers can fill them. The root is a CardView. bind
 * looks up both children by id in field order and throws, naming the first missing one, before any
 * binding exists; inflate inflates the layout and delegates to bind.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;

/**
 * Holds the views of layout_colored_notice: a notice's icon and text on its coloured background.
 */
public final class LayoutColoredNoticeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  private LayoutColoredNoticeBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColoredNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the card unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColoredNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching follows explicitly and requires the
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_colored_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColoredNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If ivIcon is missing, tvText is never looked up and the message names ivIcon's id.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Fails with a ClassCastException unless the root given to bind is a CardView.
      return new LayoutColoredNoticeBinding((CardView) rootView, ivIcon, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
