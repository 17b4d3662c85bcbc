/*
 * Binds layout_unavailable_present_footer, a LinearLayout with two MaterialButtons, to typed
 * fields. All three entry points share one path: the no-parent inflate calls the parent-aware
 * inflate, which inflates, optionally attaches and calls bind. bind resolves both buttons and
 * either returns the binding or throws.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;

import com.google.android.material.button.MaterialButton;

public final class LayoutUnavailablePresentFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnChangeDeliveryTime;

  @NonNull
  public final MaterialButton btnRemovePromo;

  private LayoutUnavailablePresentFooterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnChangeDeliveryTime, @NonNull MaterialButton btnRemovePromo) {
    this.rootView = rootView;
    this.btnChangeDeliveryTime = btnChangeDeliveryTime;
    this.btnRemovePromo = btnRemovePromo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnavailablePresentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnavailablePresentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. That way the inflater returns
    // the layout's own root rather than parent, which is the view bind expects to receive.
    View root = inflater.inflate(R.layout.layout_unavailable_present_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnavailablePresentFooterBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id and throws below.
    int id;
    // On the failure path, control leaves the labelled block with id still holding the last id
    // tried. With btnChangeDeliveryTime present and btnRemovePromo absent, the message names
    // btnRemovePromo.
    missingId: {
      id = R.id.btnChangeDeliveryTime;
      MaterialButton btnChangeDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDeliveryTime == null) {
        break missingId;
      }

      id = R.id.btnRemovePromo;
      MaterialButton btnRemovePromo = ViewBindings.findChildViewById(rootView, id);
      if (btnRemovePromo == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails this cast after both buttons were
      // found.
      return new LayoutUnavailablePresentFooterBinding((LinearLayout) rootView,
          btnChangeDeliveryTime, btnRemovePromo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
