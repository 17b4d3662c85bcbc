/*
 * Binds the payment type list item, a CardView holding a radio button and an availability message
 * text view. The card is exposed twice, as the root and as cvPaymentType, since both come from the
 * same view. Only the two children are looked up by ID, and a missing one stops bind with an
 * exception.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;

/**
 * Wrapper class for R.layout.list_item_payment_type for the View Binding feature.
 */
public final class ListItemPaymentTypeBinding implements ViewBinding {

  private final CardView rootView;

  public final CardView cvPaymentType;
  public final RadioButton rbPaymentType;
  public final TextView tvAvailabilityMessage;

  private ListItemPaymentTypeBinding(CardView rootView, CardView cvPaymentType,
      RadioButton rbPaymentType, TextView tvAvailabilityMessage) {
    this.rootView = rootView;
    this.cvPaymentType = cvPaymentType;
    this.rbPaymentType = rbPaymentType;
    this.tvAvailabilityMessage = tvAvailabilityMessage;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ListItemPaymentTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemPaymentTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemPaymentTypeBinding bind(View rootView) {
    int id;
    missingId: {
      // This field is taken from the root by cast, not by lookup, so it cannot be missing and
      // comes before any id assignment. Every break below follows an assignment to id, which keeps
      // id definitely assigned at the throw.
      CardView cvPaymentType = (CardView) rootView;

      id = R.id.rbPaymentType;
      RadioButton rbPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentType == null) {
        break missingId;
      }

      id = R.id.tvAvailabilityMessage;
      TextView tvAvailabilityMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailabilityMessage == null) {
        break missingId;
      }

      return new ListItemPaymentTypeBinding((CardView) rootView, cvPaymentType, rbPaymentType,
          tvAvailabilityMessage);
    }
    // Reached only through a break. getResourceName turns the stored ID into a name like
    // package:id/rbPaymentType for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
