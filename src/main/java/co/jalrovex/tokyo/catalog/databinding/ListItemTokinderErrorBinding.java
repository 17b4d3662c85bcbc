/*
 * Holds typed references to the views of the list_item_tokinder_error layout: a card with an
 * image, an overlay, a title, a message and a retry button. An instance comes either from inflate,
 * which inflates the layout and passes its root to bind, or from calling bind on a root that was
 * already inflated. bind looks up each required child by id and throws a NullPointerException
 * naming the first id it cannot find. After that, callers reach every child through a public
 * field, and getRoot returns the card.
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

import com.google.android.material.button.MaterialButton;

@SuppressWarnings("all")
public final class ListItemTokinderErrorBinding implements ViewBinding {
  /**
   * The layout's root card; bind casts the root to CardView, so a layout with any other root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvErrorTitle;

  private ListItemTokinderErrorBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnRetry, @NonNull ImageView ivImage, @NonNull View overlay,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivImage = ivImage;
    this.overlay = overlay;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTokinderErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params cannot be resolved against a container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTokinderErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand afterwards, so the inflater returns the inflated root
    // rather than the parent; when a parent is given, it is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.list_item_tokinder_error, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTokinderErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so breaking out of this block leaves id holding
    // the first missing view, and that id becomes the exception message.
    missingId:
    {
      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      return new ListItemTokinderErrorBinding((CardView) rootView, btnRetry, ivImage, overlay,
          tvErrorMessage, tvErrorTitle);
    }
    // getResourceName gives the full package:type/entry name, so a missing retry button is
    // reported by its complete resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
