/*
 * Binds layout_order_details_payment, whose root is a FrameLayout. bind looks up only
 * btnMakePayment. containerRepeatOrder is the root itself, cast to FrameLayout, so
 * containerRepeatOrder and getRoot() return the same object. The only way bind can fail is a
 * missing payment button, which throws a NullPointerException with that id's resource name.
 */
package co.jalrovex.tokyo.cart_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart_core.R;

import com.google.android.material.button.MaterialButton;

public final class LayoutOrderDetailsPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnMakePayment;

  /**
   * Holds the same view as rootView; any change made through it, such as visibility or padding,
   * also applies to the whole layout.
   */
  @NonNull
  public final FrameLayout containerRepeatOrder;

  private LayoutOrderDetailsPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnMakePayment, @NonNull FrameLayout containerRepeatOrder) {
    this.rootView = rootView;
    this.btnMakePayment = btnMakePayment;
    this.containerRepeatOrder = containerRepeatOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; it is attached below only when attachToParent is
    // true, and then it must be non-null.
    View root = inflater.inflate(R.layout.layout_order_details_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailsPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnMakePayment;
      MaterialButton btnMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnMakePayment == null) {
        break missingId;
      }

      // No lookup is done here, because the container is the root cast again, so it can never be
      // missing.
      FrameLayout containerRepeatOrder = (FrameLayout) rootView;

      return new LayoutOrderDetailsPaymentBinding((FrameLayout) rootView, btnMakePayment,
          containerRepeatOrder);
    }
    // id can only be R.id.btnMakePayment here, since that is the single lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
