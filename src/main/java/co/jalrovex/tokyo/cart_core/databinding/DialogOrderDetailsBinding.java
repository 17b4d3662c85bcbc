/*
 * Wraps the dialog_order_details layout, whose root is a LinearLayout, and exposes the
 * EpoxyRecyclerView rvOrderDetails as a typed field. Both inflate overloads end in bind, which
 * finds the list by id. It either returns a fully filled holder or throws a NullPointerException
 * that names the missing id, so callers never get a partly bound object.
 */
package co.jalrovex.tokyo.cart_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart_core.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class DialogOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rvOrderDetails;

  private DialogOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView rvOrderDetails) {
    this.rootView = rootView;
    this.rvOrderDetails = rvOrderDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so the root still gets layout params from
    // parent. It is added below only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared failure path, and after a break, id still
    // holds the resource that was not found.
    missingId: {
      id = R.id.rvOrderDetails;
      EpoxyRecyclerView rvOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderDetails == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new DialogOrderDetailsBinding((LinearLayout) rootView, rvOrderDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
