/*
 * Binds the dialog_delivery_address_selection layout, a ConstraintLayout root that must contain
 * the EpoxyRecyclerView rvAddressList. inflate builds the tree and passes its root to bind, which
 * returns an instance only after it finds that list, so the field is never null.
 */
package co.jalrovex.tokyo.delivery_address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.delivery_address.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class DialogDeliveryAddressSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rvAddressList;

  private DialogDeliveryAddressSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView rvAddressList) {
    this.rootView = rootView;
    this.rvAddressList = rvAddressList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryAddressSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryAddressSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delivery_address_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryAddressSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // With a single required view the block has one exit: a missing rvAddressList breaks straight
    // to the throw below.
    missingId: {
      id = R.id.rvAddressList;
      EpoxyRecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root of this layout; any other root type fails this
      // cast with ClassCastException.
      return new DialogDeliveryAddressSelectionBinding((ConstraintLayout) rootView, rvAddressList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
