/*
 * Links the list_item_car layout, a card holding an edit button and two labels for car name and
 * plate number, to typed fields. inflate builds the views and passes them to bind, which requires
 * all three children and throws with the missing view's name if one is absent.
 */
package co.jalrovex.tokyo.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cars.R;

public final class ListItemCarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvPlateNumber;

  /**
   * Private, so instances come only from bind, which guarantees all three views were found.
   */
  private ListItemCarBinding(@NonNull CardView rootView, @NonNull ImageButton btnEdit,
      @NonNull TextView tvCarName, @NonNull TextView tvPlateNumber) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.tvCarName = tvCarName;
    this.tvPlateNumber = tvPlateNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the parent only supplies layout params.
    // The root is added to the parent by hand only when that flag is true.
    View root = inflater.inflate(R.layout.list_item_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // btnEdit is looked up first, then tvCarName, then tvPlateNumber. id names the first one that
    // is missing.
    missingId: {
      id = R.id.btnEdit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.tvCarName;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tvPlateNumber;
      TextView tvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException for any other root type.
      return new ListItemCarBinding((CardView) rootView, btnEdit, tvCarName, tvPlateNumber);
    }
    // The message uses the resource name of the first missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
