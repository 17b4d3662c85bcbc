/*
 * Binds list_item_add_delivery_address, a FrameLayout root holding one MaterialButton,
 * btnAddAddress. inflate builds the tree and bind finds the button or throws, so the exposed
 * button is never null.
 */
package co.jalrovex.tokyo.delivery_address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.delivery_address.R;

import com.google.android.material.button.MaterialButton;

public final class ListItemAddDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAddAddress;

  private ListItemAddDeliveryAddressBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAddAddress) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_add_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddDeliveryAddressBinding bind(@NonNull View rootView) {
    // There is one required view, so a plain if replaces the labeled block the larger bindings use
    // for their sequence of lookups.
    int id = R.id.btnAddAddress;
    MaterialButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
    if (btnAddAddress == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires rootView to be a FrameLayout; the root of another layout that happens to
    // contain btnAddAddress fails here.
    return new ListItemAddDeliveryAddressBinding((FrameLayout) rootView, btnAddAddress);
  }
}
