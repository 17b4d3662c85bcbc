/*
 * Binds layout_order_details_repeat_order, whose root is a FrameLayout holding the MaterialButton
 * btnRepeatOrder. bind finds the button by id and takes containerRepeatOrder from the root view
 * itself, so that field and getRoot() refer to one object. A missing button ends in a
 * NullPointerException naming its resource. Inflating through either inflate overload leads into
 * the same bind.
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

public final class LayoutOrderDetailsRepeatOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnRepeatOrder;

  /**
   * Always the root FrameLayout rather than a separate child, because bind never looks it up by
   * id.
   */
  @NonNull
  public final FrameLayout containerRepeatOrder;

  private LayoutOrderDetailsRepeatOrderBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnRepeatOrder, @NonNull FrameLayout containerRepeatOrder) {
    this.rootView = rootView;
    this.btnRepeatOrder = btnRepeatOrder;
    this.containerRepeatOrder = containerRepeatOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailsRepeatOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailsRepeatOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are built; attaching waits for the check
    // below, so a null parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.layout_order_details_repeat_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailsRepeatOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRepeatOrder;
      MaterialButton btnRepeatOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeatOrder == null) {
        break missingId;
      }

      // Because the container is the root, the cast cannot fail once the root cast in the return
      // statement has passed.
      FrameLayout containerRepeatOrder = (FrameLayout) rootView;

      return new LayoutOrderDetailsRepeatOrderBinding((FrameLayout) rootView, btnRepeatOrder,
          containerRepeatOrder);
    }
    // Only R.id.btnRepeatOrder can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
