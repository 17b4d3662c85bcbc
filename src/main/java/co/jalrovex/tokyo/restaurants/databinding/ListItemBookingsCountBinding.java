/*
 * Binds the bookings-count row, whose CardView root doubles as the counter card, together with an
 * arrow image and a count text. inflate hands the new row to bind. bind takes the counter card
 * straight from the root and looks up only the image and the text by ID.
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

public final class ListItemBookingsCountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; both are set from the view passed to bind.
   */
  @NonNull
  public final CardView cvBookingCounter;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvBookingsCount;

  private ListItemBookingsCountBinding(@NonNull CardView rootView,
      @NonNull CardView cvBookingCounter, @NonNull ImageView ivArrow,
      @NonNull TextView tvBookingsCount) {
    this.rootView = rootView;
    this.cvBookingCounter = cvBookingCounter;
    this.ivArrow = ivArrow;
    this.tvBookingsCount = tvBookingsCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookingsCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookingsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_bookings_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookingsCountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // The counter card is the root itself, so no ID is recorded and it cannot trigger the
      // missing-view path. A root that is not a CardView throws ClassCastException here instead.
      CardView cvBookingCounter = (CardView) rootView;

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Example: if ivArrow is found but this lookup returns null, id equals R.id.tvBookingsCount
      // when the block is left, and that name goes into the exception.
      id = R.id.tvBookingsCount;
      TextView tvBookingsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingsCount == null) {
        break missingId;
      }

      return new ListItemBookingsCountBinding((CardView) rootView, cvBookingCounter, ivArrow,
          tvBookingsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
