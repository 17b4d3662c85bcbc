/*
 * Wraps the order history product list item, whose layout is a single TokyoImageView with no
 * children, so the root and ivImage are the same view object.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import co.jalrovex.tokyo.cart.R;
import co.jalrovex.tokyo.resources.TokyoImageView;

/**
 * Wrapper class for R.layout.list_item_order_history_product for the View Binding feature.
 */
public final class ListItemOrderHistoryProductBinding implements ViewBinding {

  private final TokyoImageView rootView;

  public final TokyoImageView ivImage;

  private ListItemOrderHistoryProductBinding(TokyoImageView rootView, TokyoImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  public TokyoImageView getRoot() {
    return rootView;
  }

  public static ListItemOrderHistoryProductBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemOrderHistoryProductBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_order_history_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemOrderHistoryProductBinding bind(View rootView) {
    // No child lookups happen here, so a null view is rejected explicitly with the message
    // rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a TokyoImageView; the same reference
    // then fills both constructor arguments.
    TokyoImageView ivImage = (TokyoImageView) rootView;

    return new ListItemOrderHistoryProductBinding((TokyoImageView) rootView, ivImage);
  }
}
