/*
 * Binds a booking-button row: a ConstraintLayout root with a single Material button. inflate
 * creates the row and passes it to bind. bind finds the button by ID and builds the binding, or
 * throws naming the ID when the button is absent.
 */
package co.jalrovex.tokyo.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.restaurants.R;

import com.google.android.material.button.MaterialButton;

public final class ListItemRestaurantInfoBookButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child the binding exposes; callers reach the rest of the row through getRoot.
   */
  @NonNull
  public final MaterialButton btnBookPlace;

  private ListItemRestaurantInfoBookButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBookPlace) {
    this.rootView = rootView;
    this.btnBookPlace = btnBookPlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRestaurantInfoBookButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRestaurantInfoBookButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind gets the row root. A true attachToParent adds the
    // row afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_restaurant_info_book_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRestaurantInfoBookButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBookPlace;
      MaterialButton btnBookPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnBookPlace == null) {
        break missingId;
      }

      // The root cast happens only after the button is found, so a missing button is reported even
      // if the root type is also wrong.
      return new ListItemRestaurantInfoBookButtonBinding((ConstraintLayout) rootView, btnBookPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
