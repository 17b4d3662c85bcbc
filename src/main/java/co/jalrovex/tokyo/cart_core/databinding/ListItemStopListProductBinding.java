/*
 * Binds list_item_stop_list_product, whose root is a CardView, to a plain ImageView ivProductImage
 * and two TextViews, tvProductName and tvStopList. bind looks the children up in that order and
 * builds the holder once all three are found. The first missing one ends the method with a
 * NullPointerException that carries its resource name. Either inflate overload creates the tree
 * from the layout resource and then passes through the same bind checks.
 */
package co.jalrovex.tokyo.cart_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart_core.R;

public final class ListItemStopListProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvStopList;

  /**
   * The constructor is private and is called only from bind, after every lookup has succeeded.
   */
  private ListItemStopListProductBinding(@NonNull CardView rootView,
      @NonNull ImageView ivProductImage, @NonNull TextView tvProductName,
      @NonNull TextView tvStopList) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.tvProductName = tvProductName;
    this.tvStopList = tvStopList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStopListProductBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root gets no layout params from a
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStopListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves the attach decision to the flag below, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.list_item_stop_list_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStopListProductBinding bind(@NonNull View rootView) {
    // After a break out of the block, id holds the resource whose lookup returned null.
    int id;
    missingId: {
      id = R.id.ivProductImage;
      // The result is typed as ImageView when it is assigned; a view with this id of an unrelated
      // class throws ClassCastException rather than being treated as missing.
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvStopList;
      TextView tvStopList = ViewBindings.findChildViewById(rootView, id);
      if (tvStopList == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root must be a CardView or the cast fails.
      return new ListItemStopListProductBinding((CardView) rootView, ivProductImage, tvProductName,
          tvStopList);
    }
    // getResourceName converts the int id to a readable package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
