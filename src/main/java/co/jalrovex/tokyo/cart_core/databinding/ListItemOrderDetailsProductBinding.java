/*
 * Binds list_item_order_details_product, whose root is a CardView, to a TokyoImageView ivImage and
 * four TextViews: tvItemPrice, tvName, tvQuantity and tvTotalPrice. bind finds each child in that
 * order and stops at the first id with no matching view. It then throws a NullPointerException
 * with that resource's name, so a holder exists only when all five views are present. Both inflate
 * overloads create the view tree and pass it to bind.
 */
package co.jalrovex.tokyo.cart_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart_core.R;
import co.jalrovex.tokyo.resources.TokyoImageView;

public final class ListItemOrderDetailsProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TokyoImageView ivImage;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * found.
   */
  private ListItemOrderDetailsProductBinding(@NonNull CardView rootView,
      @NonNull TokyoImageView ivImage, @NonNull TextView tvItemPrice, @NonNull TextView tvName,
      @NonNull TextView tvQuantity, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvItemPrice = tvItemPrice;
    this.tvName = tvName;
    this.tvQuantity = tvQuantity;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderDetailsProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderDetailsProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached to it, so that adding it stays under
    // the attachToParent flag below.
    View root = inflater.inflate(R.layout.list_item_order_details_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderDetailsProductBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; after a break it identifies the missing view for the
    // exception message.
    int id;
    missingId: {
      id = R.id.ivImage;
      // The TokyoImageView type is applied when the result is assigned, so a view with this id but
      // a different class fails here with ClassCastException.
      TokyoImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // This is the last lookup; if it succeeds, all five children are known to be non-null.
      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root is cast to CardView, so the layout must have a CardView at its top.
      return new ListItemOrderDetailsProductBinding((CardView) rootView, ivImage, tvItemPrice,
          tvName, tvQuantity, tvTotalPrice);
    }
    // getResourceName resolves the int id to package:type/name for a readable message; it is
    // called only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
