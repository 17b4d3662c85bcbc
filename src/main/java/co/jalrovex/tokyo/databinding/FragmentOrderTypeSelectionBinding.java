/*
 * Binds the fragment_order_type_selection layout: a CoordinatorLayout root with a FrameLayout and
 * a TokyoSwitchButton among its descendants. Both inflate overloads funnel into bind, which looks
 * the two ids up in order and returns a binding only when both views exist, so the public fields
 * are never null.
 */
package co.jalrovex.tokyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.R;
import co.jalrovex.tokyo.resources.TokyoSwitchButton;

public final class FragmentOrderTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout containerOrderType;

  @NonNull
  public final TokyoSwitchButton switchButton;

  private FragmentOrderTypeSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout containerOrderType, @NonNull TokyoSwitchButton switchButton) {
    this.rootView = rootView;
    this.containerOrderType = containerOrderType;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added to parent afterwards, so
    // a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_order_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTypeSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.containerOrderType;
      FrameLayout containerOrderType = ViewBindings.findChildViewById(rootView, id);
      if (containerOrderType == null) {
        break missingId;
      }

      id = R.id.switchButton;
      // findChildViewById takes its return type from the assignment, so a view of another class
      // under this id fails with ClassCastException, not the missing-view error.
      TokyoSwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a CoordinatorLayout.
      return new FragmentOrderTypeSelectionBinding((CoordinatorLayout) rootView, containerOrderType,
          switchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
