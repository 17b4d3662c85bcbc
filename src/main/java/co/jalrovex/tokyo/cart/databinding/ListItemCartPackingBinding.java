/*
 * Binds a packing row, made of two image views and one text view, to final fields. inflate turns
 * the layout resource into a view tree and passes its root to bind. bind resolves ivChevron,
 * ivIcon and tvPacking by id in that order and builds the binding only when all three exist.
 * Otherwise it throws a NullPointerException carrying the resource name of the first id it could
 * not resolve.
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

public final class ListItemCartPackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvPacking;

  private ListItemCartPackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChevron, @NonNull ImageView ivIcon, @NonNull TextView tvPacking) {
    // Fields are assigned once here and the constructor is private, so the views a binding exposes
    // never change after bind.
    this.rootView = rootView;
    this.ivChevron = ivChevron;
    this.ivIcon = ivIcon;
    this.tvPacking = tvPacking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCartPackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCartPackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be read against it; attachToRoot stays
    // false so the row, not the parent, is returned.
    View root = inflater.inflate(R.layout.list_item_cart_packing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCartPackingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvPacking;
      TextView tvPacking = ViewBindings.findChildViewById(rootView, id);
      if (tvPacking == null) {
        break missingId;
      }

      return new ListItemCartPackingBinding((ConstraintLayout) rootView, ivChevron, ivIcon,
          tvPacking);
    }
    // For instance, if ivChevron and ivIcon exist but tvPacking does not, id equals R.id.tvPacking
    // when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
