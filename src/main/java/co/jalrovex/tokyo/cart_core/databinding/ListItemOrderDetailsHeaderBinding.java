/*
 * Binds list_item_order_details_header, a ConstraintLayout holding a TokyoSwitchButton named
 * sbSection and two TextViews, tvOrderNumber and tvOrderStatus. bind checks them in that order and
 * returns a holder only when all three exist. Otherwise it throws a NullPointerException for the
 * first missing id. Callers can use the single-argument inflate, inflate into a parent, or wrap a
 * view they already have through bind.
 */
package co.jalrovex.tokyo.cart_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart_core.R;
import co.jalrovex.tokyo.resources.TokyoSwitchButton;

public final class ListItemOrderDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TokyoSwitchButton sbSection;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * The constructor is private, so bind is the only way to make an instance, and each field comes
   * from a lookup that did not return null.
   */
  private ListItemOrderDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TokyoSwitchButton sbSection, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.sbSection = sbSection;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view itself; the parent.addView call below does, and only when
    // asked.
    View root = inflater.inflate(R.layout.list_item_order_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderDetailsHeaderBinding bind(@NonNull View rootView) {
    // Lookups run in the order sbSection, tvOrderNumber, tvOrderStatus. For example, if both text
    // views are missing, the message names tvOrderNumber, because the check stops there.
    int id;
    missingId: {
      id = R.id.sbSection;
      TokyoSwitchButton sbSection = ViewBindings.findChildViewById(rootView, id);
      if (sbSection == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout; any other root class
      // throws ClassCastException instead of the missing-id exception.
      return new ListItemOrderDetailsHeaderBinding((ConstraintLayout) rootView, sbSection,
          tvOrderNumber, tvOrderStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
