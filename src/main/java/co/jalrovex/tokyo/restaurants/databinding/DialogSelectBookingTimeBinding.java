/*
 * Ties dialog_select_booking_time.xml, whose root is a LinearLayout, to typed fields for its list
 * and title. Both inflate overloads inflate the layout and then call bind. bind finds rvTimes and
 * then tvTitle, and throws with the missing id's name if either is absent.
 */
package co.jalrovex.tokyo.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.restaurants.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Holds the id-bearing views of dialog_select_booking_time.xml; bind checks every lookup, so all fields are non-null.
 */
public final class DialogSelectBookingTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rvTimes;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectBookingTimeBinding(@NonNull LinearLayout rootView, @NonNull EpoxyRecyclerView rvTimes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvTimes = rvTimes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBookingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBookingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_select_booking_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBookingTimeBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view is reported by name.
    int id;
    // The block is left by break only on a failed lookup, so the lines after it are the error
    // path.
    missingId: {
      id = R.id.rvTimes;
      EpoxyRecyclerView rvTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvTimes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DialogSelectBookingTimeBinding((LinearLayout) rootView, rvTimes, tvTitle);
    }
    // E.g. a layout without tvTitle ends the message with the full package:id/tvTitle name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
