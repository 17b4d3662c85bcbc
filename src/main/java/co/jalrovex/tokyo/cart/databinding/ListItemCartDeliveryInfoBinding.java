/*
 * Holds the views of one delivery-info row so callers read its icon and three text views from
 * fields instead of searching the tree each time. inflate creates the row from its layout and
 * passes it to bind, which looks up each required child by id and either returns a binding or
 * throws naming the first absent id. The constructor is private, so every instance comes from bind
 * with all fields non-null.
 */
package co.jalrovex.tokyo.cart.databinding;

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

import co.jalrovex.tokyo.cart.R;

public final class ListItemCartDeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDeliveryPrice;

  @NonNull
  public final TextView tvDeliveryTitle;

  @NonNull
  public final TextView tvFreeDeliveryInfo;

  private ListItemCartDeliveryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvDeliveryPrice,
      @NonNull TextView tvDeliveryTitle, @NonNull TextView tvFreeDeliveryInfo) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDeliveryPrice = tvDeliveryPrice;
    this.tvDeliveryTitle = tvDeliveryTitle;
    this.tvFreeDeliveryInfo = tvFreeDeliveryInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCartDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the row comes back detached and its layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCartDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the row itself, not the parent;
    // the parent only supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.list_item_cart_delivery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCartDeliveryInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was missing.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPrice;
      TextView tvDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTitle;
      TextView tvDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.tvFreeDeliveryInfo;
      TextView tvFreeDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDeliveryInfo == null) {
        break missingId;
      }

      return new ListItemCartDeliveryInfoBinding((ConstraintLayout) rootView, ivIcon,
          tvDeliveryPrice, tvDeliveryTitle, tvFreeDeliveryInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
