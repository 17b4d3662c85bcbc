/*
 * Binds the total row's three text views to fields. inflate creates the row from its layout and
 * defers to bind, which finds tvOldTotal, tvTotal and tvTotalTitle by id in that order. bind
 * throws with the first missing name, so a returned binding always holds all three.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;

public final class ListItemCartTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOldTotal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalTitle;

  private ListItemCartTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOldTotal, @NonNull TextView tvTotal, @NonNull TextView tvTotalTitle) {
    this.rootView = rootView;
    this.tvOldTotal = tvOldTotal;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to the constructor, the same view bind received.
    return rootView;
  }

  @NonNull
  public static ListItemCartTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCartTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the row's root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_cart_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCartTotalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup lets the shared exception path below report whichever view
      // was missing.
      id = R.id.tvOldTotal;
      TextView tvOldTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOldTotal == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      return new ListItemCartTotalBinding((ConstraintLayout) rootView, tvOldTotal, tvTotal,
          tvTotalTitle);
    }
    // getResourceName maps the id to a name like package:id/entry; only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
