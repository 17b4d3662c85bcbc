/*
 * Binds a suggested-product list item, whose root is a CardView, to typed references for its
 * twelve child views. The inflate overloads build the view tree from the layout resource and pass
 * its root to bind. bind looks up each child by id in a fixed order and stops at the first one it
 * cannot find. Callers then read the public fields, which all point into the single tree returned
 * by getRoot, so the binding is valid only as long as that tree is.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;
import co.jalrovex.tokyo.cart.ui.SuggestedProductQuantityControlView;
import co.jalrovex.tokyo.resources.TokyoImageView;

public final class ListItemSuggestedProductBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as CardView because bind casts the layout
   * root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout containerLabels;

  /**
   * The layout holds a selected and an unselected price container, each with its own price and
   * old-price text views, and both are bound whether or not they are visible.
   */
  @NonNull
  public final LinearLayout containerPriceSelected;

  @NonNull
  public final LinearLayout containerPriceUnselected;

  @NonNull
  public final ConstraintLayout containerProduct;

  @NonNull
  public final TokyoImageView ivProductImage;

  /**
   * A custom quantity control view found by id like the others, so the layout must declare a view
   * of exactly this class under that id.
   */
  @NonNull
  public final SuggestedProductQuantityControlView quantityControl;

  @NonNull
  public final TextView tvBonuses;

  @NonNull
  public final TextView tvOldPriceSelected;

  @NonNull
  public final TextView tvOldPriceUnselected;

  @NonNull
  public final TextView tvPriceSelected;

  @NonNull
  public final TextView tvPriceUnselected;

  @NonNull
  public final TextView tvProductName;

  private ListItemSuggestedProductBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout containerLabels, @NonNull LinearLayout containerPriceSelected,
      @NonNull LinearLayout containerPriceUnselected, @NonNull ConstraintLayout containerProduct,
      @NonNull TokyoImageView ivProductImage, @NonNull SuggestedProductQuantityControlView quantityControl,
      @NonNull TextView tvBonuses, @NonNull TextView tvOldPriceSelected,
      @NonNull TextView tvOldPriceUnselected, @NonNull TextView tvPriceSelected,
      @NonNull TextView tvPriceUnselected, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.containerLabels = containerLabels;
    this.containerPriceSelected = containerPriceSelected;
    this.containerPriceUnselected = containerPriceUnselected;
    this.containerProduct = containerProduct;
    this.ivProductImage = ivProductImage;
    this.quantityControl = quantityControl;
    this.tvBonuses = tvBonuses;
    this.tvOldPriceSelected = tvOldPriceSelected;
    this.tvOldPriceUnselected = tvOldPriceUnselected;
    this.tvPriceSelected = tvPriceSelected;
    this.tvPriceUnselected = tvPriceUnselected;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout params from the XML are not resolved against any
   * container; the caller must add the view itself.
   */
  @NonNull
  public static ListItemSuggestedProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSuggestedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the item root rather than
    // the parent, while passing parent still lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.list_item_suggested_product, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSuggestedProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id in id before searching, so any break leaves id naming the first
    // missing view; a full pass returns from inside the block and never reaches the throw below.
    missingId: {
      id = R.id.containerLabels;
      ConstraintLayout containerLabels = ViewBindings.findChildViewById(rootView, id);
      if (containerLabels == null) {
        break missingId;
      }

      id = R.id.containerPriceSelected;
      LinearLayout containerPriceSelected = ViewBindings.findChildViewById(rootView, id);
      if (containerPriceSelected == null) {
        break missingId;
      }

      id = R.id.containerPriceUnselected;
      LinearLayout containerPriceUnselected = ViewBindings.findChildViewById(rootView, id);
      if (containerPriceUnselected == null) {
        break missingId;
      }

      id = R.id.containerProduct;
      ConstraintLayout containerProduct = ViewBindings.findChildViewById(rootView, id);
      if (containerProduct == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      TokyoImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.quantityControl;
      SuggestedProductQuantityControlView quantityControl = ViewBindings.findChildViewById(rootView, id);
      if (quantityControl == null) {
        break missingId;
      }

      id = R.id.tvBonuses;
      TextView tvBonuses = ViewBindings.findChildViewById(rootView, id);
      if (tvBonuses == null) {
        break missingId;
      }

      id = R.id.tvOldPriceSelected;
      TextView tvOldPriceSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPriceSelected == null) {
        break missingId;
      }

      id = R.id.tvOldPriceUnselected;
      TextView tvOldPriceUnselected = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPriceUnselected == null) {
        break missingId;
      }

      id = R.id.tvPriceSelected;
      TextView tvPriceSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSelected == null) {
        break missingId;
      }

      id = R.id.tvPriceUnselected;
      TextView tvPriceUnselected = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnselected == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root class throws
      // ClassCastException here rather than at lookup time.
      return new ListItemSuggestedProductBinding((CardView) rootView, containerLabels,
          containerPriceSelected, containerPriceUnselected, containerProduct, ivProductImage,
          quantityControl, tvBonuses, tvOldPriceSelected, tvOldPriceUnselected, tvPriceSelected,
          tvPriceUnselected, tvProductName);
    }
    // Turns the numeric id into its package:type/name resource string so the exception message
    // names the missing view, for example the tvBonuses entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
