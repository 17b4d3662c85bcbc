/*
 * Binds an unavailable-present list item, with a CardView root, to its image view, a layout
 * guideline and four text views for name, tag, current price and old price. inflate creates the
 * tree from the layout resource and hands it to bind, which finds each child by id in declaration
 * order. If any is missing, bind throws a NullPointerException naming that view's resource;
 * otherwise the binding holds references into that one tree.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;
import co.jalrovex.tokyo.resources.TokyoImageView;

public final class ListItemUnavailablePresentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Guidelines are bound like any other view, so the layout must keep this id or bind fails even
   * though nothing is drawn for it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TokyoImageView ivPresent;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPresentName;

  @NonNull
  public final TextView tvProductPresentTag;

  private ListItemUnavailablePresentBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull TokyoImageView ivPresent, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPresentName,
      @NonNull TextView tvProductPresentTag) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivPresent = ivPresent;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvPresentName = tvPresentName;
    this.tvProductPresentTag = tvProductPresentTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUnavailablePresentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUnavailablePresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_unavailable_present, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUnavailablePresentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the id of the first view
    // not found; later views are never searched.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivPresent;
      TokyoImageView ivPresent = ViewBindings.findChildViewById(rootView, id);
      if (ivPresent == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPresentName;
      TextView tvPresentName = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentName == null) {
        break missingId;
      }

      id = R.id.tvProductPresentTag;
      TextView tvProductPresentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPresentTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new ListItemUnavailablePresentBinding((CardView) rootView, guideline, ivPresent,
          tvCurrentPrice, tvOldPrice, tvPresentName, tvProductPresentTag);
    }
    // getResourceName converts the id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
