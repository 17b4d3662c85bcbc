/*
 * Binds the incoming map message row. It has a ConstraintLayout root holding a CardView, an avatar
 * TokyoImageView, an unread ImageView, a Yandex MapKit MapView, and text and time TextViews.
 * Inflation runs through the three-argument inflate into bind, which resolves the six children in
 * declaration order. bind either returns a binding with every field set or throws a
 * NullPointerException naming the first missing id. Callers reach the map through the mapView
 * field like any other child.
 */
package co.jalrovex.tokyo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.chat.R;
import co.jalrovex.tokyo.resources.TokyoImageView;

import com.yandex.mapkit.mapview.MapView;

public final class ListItemIncomingMapMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView containerCard;

  @NonNull
  public final TokyoImageView ivAvatar;

  @NonNull
  public final ImageView ivUnread;

  /**
   * The MapKit view embedded in the row, found by R.id.mapView in the same way as the plain
   * Android children.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  private ListItemIncomingMapMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView containerCard, @NonNull TokyoImageView ivAvatar, @NonNull ImageView ivUnread,
      @NonNull MapView mapView, @NonNull TextView tvText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.containerCard = containerCard;
    this.ivAvatar = ivAvatar;
    this.ivUnread = ivUnread;
    this.mapView = mapView;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIncomingMapMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIncomingMapMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters here. The row is added below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_incoming_map_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIncomingMapMessageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves the failing id for the message
    // after the block.
    int id;
    missingId: {
      id = R.id.containerCard;
      CardView containerCard = ViewBindings.findChildViewById(rootView, id);
      if (containerCard == null) {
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

      // Checked fourth. If containerCard, ivAvatar and ivUnread exist but this view does not, the
      // exception names mapView, and tvText and tvTime are never searched.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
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

      // Reached only when all six lookups succeed. The cast requires a ConstraintLayout root.
      return new ListItemIncomingMapMessageBinding((ConstraintLayout) rootView, containerCard,
          ivAvatar, ivUnread, mapView, tvText, tvTime);
    }
    // Converts the numeric id into its resource name so the message identifies the view, for
    // example one ending in id/mapView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
