/*
 * Binds one time-slot row: a FrameLayout root around a single RadioButton. inflate creates the row
 * and passes it to bind. bind finds the button by ID, casts the root, and throws naming the ID if
 * the button is absent.
 */
package co.jalrovex.tokyo.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.restaurants.R;

public final class ListItemBookingTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child looked up. Since the field is final, it stays the same view for the life of the
   * binding.
   */
  @NonNull
  public final RadioButton rbTime;

  private ListItemBookingTimeBinding(@NonNull FrameLayout rootView, @NonNull RadioButton rbTime) {
    this.rootView = rootView;
    this.rbTime = rbTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that bind receives the row and not the parent. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_booking_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookingTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rbTime;
      RadioButton rbTime = ViewBindings.findChildViewById(rootView, id);
      if (rbTime == null) {
        break missingId;
      }

      return new ListItemBookingTimeBinding((FrameLayout) rootView, rbTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
