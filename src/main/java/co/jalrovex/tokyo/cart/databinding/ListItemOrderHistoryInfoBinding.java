/*
 * Gives typed access to the views of the order history info list item: one button and five text
 * views under a ConstraintLayout root. Callers either inflate the layout, which creates the views
 * and passes the root to bind, or call bind on a view that already holds this layout. bind looks
 * up each child by ID and passes the results to the private constructor. A returned object
 * therefore has every public field set to a non-null view, and a missing child ends in an
 * exception instead of a partial binding.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;

import com.google.android.material.button.MaterialButton;

/**
 * Wrapper class for R.layout.list_item_order_history_info for the View Binding feature.
 */
public final class ListItemOrderHistoryInfoBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final MaterialButton btnAddToCart;
  public final TextView tvAddress;
  public final TextView tvCreatedAt;
  public final TextView tvOrderNumber;
  public final TextView tvOrderStatus;
  public final TextView tvPaymentInfo;

  private ListItemOrderHistoryInfoBinding(ConstraintLayout rootView, MaterialButton btnAddToCart,
      TextView tvAddress, TextView tvCreatedAt, TextView tvOrderNumber, TextView tvOrderStatus,
      TextView tvPaymentInfo) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.tvAddress = tvAddress;
    this.tvCreatedAt = tvCreatedAt;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPaymentInfo = tvPaymentInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemOrderHistoryInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemOrderHistoryInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so parent only supplies layout params
    // and the inflater returns the layout root rather than parent. The addView below does the
    // attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_order_history_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemOrderHistoryInfoBinding bind(View rootView) {
    int id;
    // Each lookup sets id first and then leaves this labelled block on a null result. The code
    // after the block turns that id into its resource name, such as package:id/tvAddress, for the
    // exception message, so only the first missing child is reported.
    missingId: {
      id = R.id.btnAddToCart;
      // findChildViewById searches the root's descendants, so a child is found at any depth, but
      // the root itself is never matched.
      MaterialButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCreatedAt;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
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

      id = R.id.tvPaymentInfo;
      TextView tvPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentInfo == null) {
        break missingId;
      }

      return new ListItemOrderHistoryInfoBinding((ConstraintLayout) rootView, btnAddToCart,
          tvAddress, tvCreatedAt, tvOrderNumber, tvOrderStatus, tvPaymentInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
