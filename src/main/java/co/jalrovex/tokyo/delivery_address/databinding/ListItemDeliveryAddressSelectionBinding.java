/*
 * Holds typed references to the four views of an address row in the selection list: the edit
 * button, the radio button, the main-address text and the additional-info text, under a
 * ConstraintLayout root. Every inflate path ends in bind, which resolves all four children once
 * and fails fast if any is absent. The holder then lets a list fill the texts and react to the
 * radio and edit controls without further lookups.
 */
package co.jalrovex.tokyo.delivery_address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.jalrovex.tokyo.delivery_address.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ListItemDeliveryAddressSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final RadioButton rbAddress;

  @NonNull
  public final TextView tvAdditionalInfo;

  @NonNull
  public final TextView tvMainAddress;

  /**
   * Private: instances come only from bind, after every child has been found.
   */
  private ListItemDeliveryAddressSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnEdit, @NonNull RadioButton rbAddress, @NonNull TextView tvAdditionalInfo, @NonNull TextView tvMainAddress) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.rbAddress = rbAddress;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvMainAddress = tvMainAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeliveryAddressSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeliveryAddressSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row itself. Attachment, if requested, happens
    // through addView on the given parent.
    View root = inflater.inflate(R.layout.list_item_delivery_address_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeliveryAddressSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in a fixed order: btnEdit, rbAddress, tvAdditionalInfo, tvMainAddress. The
    // first one that returns null breaks out with id still set to it. For example, a layout
    // without rbAddress reports rbAddress even if later views are missing too.
    missingId: {
      id = R.id.btnEdit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.rbAddress;
      RadioButton rbAddress = ViewBindings.findChildViewById(rootView, id);
      if (rbAddress == null) {
        break missingId;
      }

      id = R.id.tvAdditionalInfo;
      TextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.tvMainAddress;
      TextView tvMainAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAddress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ListItemDeliveryAddressSelectionBinding((ConstraintLayout) rootView, btnEdit, rbAddress, tvAdditionalInfo, tvMainAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
