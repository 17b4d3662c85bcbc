/*
 * Binds the unavailability-message layout, whose root is itself the single TextView, so the root
 * and tvUnavailabilityText refer to the same view. The inflate overloads create that view and pass
 * it to bind. bind only checks and casts the view and performs no child lookups.
 */
package co.jalrovex.tokyo.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.jalrovex.tokyo.restaurants.R;

public final class LayoutRestaurantUnavailabilityMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvUnavailabilityText;

  private LayoutRestaurantUnavailabilityMessageBinding(@NonNull TextView rootView,
      @NonNull TextView tvUnavailabilityText) {
    this.rootView = rootView;
    this.tvUnavailabilityText = tvUnavailabilityText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRestaurantUnavailabilityMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRestaurantUnavailabilityMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_restaurant_unavailability_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRestaurantUnavailabilityMessageBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null argument is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvUnavailabilityText = (TextView) rootView;

    return new LayoutRestaurantUnavailabilityMessageBinding((TextView) rootView,
        tvUnavailabilityText);
  }
}
