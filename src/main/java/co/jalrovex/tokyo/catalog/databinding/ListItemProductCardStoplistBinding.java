/*
 * Binds the out-of-stock product card. inflate builds the tree from its layout, and bind finds the
 * product image first and then the name inside the CardView root. A missing view stops the lookups
 * and ends in an exception naming it.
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
import co.jalrovex.tokyo.resources.TokyoImageView;

/**
 * Holds the views of list_item_product_card_stoplist: a product that is out of stock.
 */
public final class ListItemProductCardStoplistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TokyoImageView ivProductImage;

  @NonNull
  public final TextView tvProductName;

  private ListItemProductCardStoplistBinding(@NonNull CardView rootView, @NonNull TokyoImageView ivProductImage, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductCardStoplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductCardStoplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false so it returns the card root, not the parent; a non-null
    // parent still gives the card its layout params. Adding the card is left to the next lines,
    // which need that parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_product_card_stoplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductCardStoplistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivProductImage;
      TokyoImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Both required views were found. The cast needs the layout root to be a CardView, or a
      // ClassCastException is thrown.
      return new ListItemProductCardStoplistBinding((CardView) rootView, ivProductImage, tvProductName);
    }
    // getResourceName gives the full resource name of the failed id, for example that of
    // tvProductName if only the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
