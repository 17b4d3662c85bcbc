/*
 * Binds the product packaging list item: a TokyoImageView, a counter text view and a title text
 * view under a ConstraintLayout root. inflate builds the layout and hands its root to bind, and
 * bind can also be called directly on an inflated view. bind resolves the three children in turn
 * and throws for the first missing one, so a returned binding has every field set.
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
import co.jalrovex.tokyo.resources.TokyoImageView;

/**
 * Wrapper class for R.layout.list_item_product_packaging for the View Binding feature.
 */
public final class ListItemProductPackagingBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final TokyoImageView ivImage;
  public final TextView tvCounter;
  public final TextView tvTitle;

  private ListItemProductPackagingBinding(ConstraintLayout rootView, TokyoImageView ivImage,
      TextView tvCounter, TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCounter = tvCounter;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemProductPackagingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemProductPackagingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. When attachToParent is true,
    // the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_product_packaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemProductPackagingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      // The lookup is typed by this assignment, so a view with ID ivImage that is not a
      // TokyoImageView fails with ClassCastException rather than the missing view exception.
      TokyoImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListItemProductPackagingBinding((ConstraintLayout) rootView, ivImage, tvCounter,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
