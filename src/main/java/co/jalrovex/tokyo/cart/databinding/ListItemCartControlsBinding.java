/*
 * Binds list_item_cart_controls, a ConstraintLayout with two MaterialButtons and a ProgressBar, to
 * final fields. Both inflate overloads end in bind, which checks the three children in order and
 * builds the binding only when all are present. The fields are set once in the private
 * constructor, so a binding keeps pointing at the same views for its whole life.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;

import com.google.android.material.button.MaterialButton;

public final class ListItemCartControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOneClickOrder;

  @NonNull
  public final MaterialButton btnPlaceOrder;

  @NonNull
  public final ProgressBar pbUpdateInProgress;

  private ListItemCartControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOneClickOrder, @NonNull MaterialButton btnPlaceOrder,
      @NonNull ProgressBar pbUpdateInProgress) {
    this.rootView = rootView;
    this.btnOneClickOrder = btnOneClickOrder;
    this.btnPlaceOrder = btnPlaceOrder;
    this.pbUpdateInProgress = pbUpdateInProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCartControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCartControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives parent to the inflater for layout params but attaches only through the addView call
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_cart_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCartControlsBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id and throws below.
    int id;
    // id tracks the lookup in progress. When btnOneClickOrder is found but btnPlaceOrder is not,
    // the break leaves id at btnPlaceOrder, and pbUpdateInProgress is never searched.
    missingId: {
      id = R.id.btnOneClickOrder;
      MaterialButton btnOneClickOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOneClickOrder == null) {
        break missingId;
      }

      id = R.id.btnPlaceOrder;
      MaterialButton btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.pbUpdateInProgress;
      ProgressBar pbUpdateInProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdateInProgress == null) {
        break missingId;
      }

      return new ListItemCartControlsBinding((ConstraintLayout) rootView, btnOneClickOrder,
          btnPlaceOrder, pbUpdateInProgress);
    }
    // Runs only after a break, when id holds the missing child; the resource name replaces the
    // bare number in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
