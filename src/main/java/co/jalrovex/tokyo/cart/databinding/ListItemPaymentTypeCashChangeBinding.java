/*
 * Binds the cash change row of the payment list item: a no-change check box, plus a text input
 * layout and its edit text, all under a ConstraintLayout. inflate creates the layout and forwards
 * its root to bind, or bind is called on an existing view. bind finds the three children by ID and
 * either builds a binding with all three set or throws for the first one missing.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Wrapper class for R.layout.list_item_payment_type_cash_change for the View Binding feature.
 */
public final class ListItemPaymentTypeCashChangeBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final CheckBox cbNoChange;
  public final TextInputEditText etChange;
  public final TextInputLayout tilChange;

  private ListItemPaymentTypeCashChangeBinding(ConstraintLayout rootView, CheckBox cbNoChange,
      TextInputEditText etChange, TextInputLayout tilChange) {
    this.rootView = rootView;
    this.cbNoChange = cbNoChange;
    this.etChange = etChange;
    this.tilChange = tilChange;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemPaymentTypeCashChangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemPaymentTypeCashChangeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still supplies layout
    // params. Attaching happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_payment_type_cash_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemPaymentTypeCashChangeBinding bind(View rootView) {
    int id;
    // tilChange is looked up as its own child, so the input layout and its edit text each need an
    // ID in the layout. With the order cbNoChange, etChange, tilChange, a layout lacking both
    // etChange and tilChange reports etChange.
    missingId: {
      id = R.id.cbNoChange;
      CheckBox cbNoChange = ViewBindings.findChildViewById(rootView, id);
      if (cbNoChange == null) {
        break missingId;
      }

      id = R.id.etChange;
      TextInputEditText etChange = ViewBindings.findChildViewById(rootView, id);
      if (etChange == null) {
        break missingId;
      }

      id = R.id.tilChange;
      TextInputLayout tilChange = ViewBindings.findChildViewById(rootView, id);
      if (tilChange == null) {
        break missingId;
      }

      return new ListItemPaymentTypeCashChangeBinding((ConstraintLayout) rootView, cbNoChange,
          etChange, tilChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
