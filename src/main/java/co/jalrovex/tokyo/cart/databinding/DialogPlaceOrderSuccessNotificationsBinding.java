/*
 * Gives typed access to the two buttons of the order-success notifications dialog layout. The
 * inflate overloads create the view tree and pass its root to bind. bind requires both buttons to
 * be present under that root before it builds the instance, so a holder with a missing field is
 * never created.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;

import com.google.android.material.button.MaterialButton;

/**
 * Wrapper class for R.layout.dialog_place_order_success_notifications for the View Binding feature.
 */
public final class DialogPlaceOrderSuccessNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialButton btnBot;
  @NonNull
  public final MaterialButton btnNotifications;

  private DialogPlaceOrderSuccessNotificationsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBot, @NonNull MaterialButton btnNotifications) {
    this.rootView = rootView;
    this.btnBot = btnBot;
    this.btnNotifications = btnNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaceOrderSuccessNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-specific layout params, and
    // the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaceOrderSuccessNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_place_order_success_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaceOrderSuccessNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run btnBot and then btnNotifications. The first one not found ends the block with id
    // still naming it.
    missingId: {
      id = R.id.btnBot;
      MaterialButton btnBot = ViewBindings.findChildViewById(rootView, id);
      if (btnBot == null) {
        break missingId;
      }

      id = R.id.btnNotifications;
      MaterialButton btnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      return new DialogPlaceOrderSuccessNotificationsBinding((LinearLayout) rootView,
          btnBot,
          btnNotifications);
    }
    // The exception carries the full resource name of the missing id rather than the raw int, for
    // example the btnBot entry when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
