/*
 * Binds a booking-details prompt row with a ConstraintLayout root holding a Material button, an
 * image and a prompt text. Both inflate overloads end in bind. bind finds the three children by ID
 * in the order button, image, text and throws on the first one missing.
 */
package co.jalrovex.tokyo.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.restaurants.R;

import com.google.android.material.button.MaterialButton;

public final class ListItemBookingDetailsPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCheckMenu;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private ListItemBookingDetailsPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCheckMenu, @NonNull ImageView ivImage, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.btnCheckMenu = btnCheckMenu;
    this.ivImage = ivImage;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookingDetailsPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookingDetailsPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens below when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_booking_details_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookingDetailsPromptBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCheckMenu;
      // findChildViewById returns null when no child has this ID, which leads to the exception
      // after the block instead of a null field. A view with this ID that is not a MaterialButton
      // fails the cast with ClassCastException.
      MaterialButton btnCheckMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckMenu == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      return new ListItemBookingDetailsPromptBinding((ConstraintLayout) rootView, btnCheckMenu,
          ivImage, tvPrompt);
    }
    // The numeric ID is turned into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
