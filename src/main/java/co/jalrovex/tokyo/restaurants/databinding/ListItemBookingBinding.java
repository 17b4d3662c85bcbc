/*
 * Holds the views of one booking list row: a CardView root with an arrow image and four text views
 * for status, time, guest count and restaurant name. inflate creates the row, optionally adds it
 * to a parent, and hands it to bind. bind resolves each child by ID in a fixed order and builds
 * the binding only when all five are present. The stored references let callers fill a row without
 * repeated view searches.
 */
package co.jalrovex.tokyo.restaurants.databinding;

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

import co.jalrovex.tokyo.restaurants.R;

public final class ListItemBookingBinding implements ViewBinding {
  /**
   * Set from the view passed to bind and cast to CardView; getRoot returns it unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvBookingStatus;

  @NonNull
  public final TextView tvBookingTime;

  @NonNull
  public final TextView tvGuestCount;

  @NonNull
  public final TextView tvRestaurantName;

  private ListItemBookingBinding(@NonNull CardView rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvBookingStatus, @NonNull TextView tvBookingTime,
      @NonNull TextView tvGuestCount, @NonNull TextView tvRestaurantName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvBookingStatus = tvBookingStatus;
    this.tvBookingTime = tvBookingTime;
    this.tvGuestCount = tvGuestCount;
    this.tvRestaurantName = tvRestaurantName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the row itself. A true attachToParent
    // is honoured by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID that was just
    // searched. Example: with tvBookingTime absent, ivArrow and tvBookingStatus are found, id is
    // left at R.id.tvBookingTime, and the remaining two lookups never run.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvBookingStatus;
      TextView tvBookingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingStatus == null) {
        break missingId;
      }

      id = R.id.tvBookingTime;
      TextView tvBookingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingTime == null) {
        break missingId;
      }

      id = R.id.tvGuestCount;
      TextView tvGuestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestCount == null) {
        break missingId;
      }

      id = R.id.tvRestaurantName;
      TextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      return new ListItemBookingBinding((CardView) rootView, ivArrow, tvBookingStatus,
          tvBookingTime, tvGuestCount, tvRestaurantName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
