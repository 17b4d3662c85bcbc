/*
 * Binds the new order card, with a CardView root holding an OrderStatusView and five TextViews for
 * the order number, status, info, extra info and time left. inflate loads
 * R.layout.list_item_new_order and calls bind. bind resolves the six children by id in the order
 * the fields are declared and returns at the first absent one. In that case it throws a
 * NullPointerException built from that id's resource name. The holder keeps no state other than
 * these seven references.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;
import co.jalrovex.tokyo.resources.ui.OrderStatusView;

public final class ListItemNewOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final OrderStatusView statusView;

  @NonNull
  public final TextView tvOrderAdditionalInfo;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvTimeLeft;

  private ListItemNewOrderBinding(@NonNull final CardView rootView,
      @NonNull final OrderStatusView statusView, @NonNull final TextView tvOrderAdditionalInfo,
      @NonNull final TextView tvOrderInfo, @NonNull final TextView tvOrderNumber,
      @NonNull final TextView tvOrderStatus, @NonNull final TextView tvTimeLeft) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.tvOrderAdditionalInfo = tvOrderAdditionalInfo;
    this.tvOrderInfo = tvOrderInfo;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvTimeLeft = tvTimeLeft;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView root only gets layout params from parent. When
    // attachToParent is true, the explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_new_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewOrderBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one labeled block, and id is updated before each. For example, if
    // tvOrderNumber and tvTimeLeft are both missing, the search stops at tvOrderNumber and the
    // message names it.
    missingId: {
      id = R.id.statusView;
      OrderStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The five TextViews are told apart only by their ids. A layout that swapped two of these
      // ids would still bind without error but fill the wrong fields.
      id = R.id.tvOrderAdditionalInfo;
      TextView tvOrderAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.tvOrderInfo;
      TextView tvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfo == null) {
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

      id = R.id.tvTimeLeft;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after all six children
      // were found.
      return new ListItemNewOrderBinding((CardView) rootView, statusView, tvOrderAdditionalInfo, tvOrderInfo,
          tvOrderNumber, tvOrderStatus, tvTimeLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
