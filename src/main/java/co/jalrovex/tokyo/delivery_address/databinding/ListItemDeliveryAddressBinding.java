/*
 * Holds typed references to the street and details text views of a saved-address row, inside a
 * LinearLayout root. Inflating always goes through bind, which looks up both children once; the
 * holder keeps them for the life of the row view.
 */
package co.jalrovex.tokyo.delivery_address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.jalrovex.tokyo.delivery_address.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ListItemDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvStreet;

  private ListItemDeliveryAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDetails, @NonNull TextView tvStreet) {
    this.rootView = rootView;
    this.tvDetails = tvDetails;
    this.tvStreet = tvStreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the row and not the parent. The optional
    // addView then attaches it when asked.
    View root = inflater.inflate(R.layout.list_item_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeliveryAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tvDetails is looked up before tvStreet. If both are absent, the error names tvDetails,
    // because the break happens at the first null.
    missingId: {
      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvStreet;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      // Reached only when both children exist, so the public fields are never null.
      return new ListItemDeliveryAddressBinding((LinearLayout) rootView, tvDetails, tvStreet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
