/*
 * Binds fragment_test, a NestedScrollView whose content holds nine MaterialButtons, each exposed
 * as a public field. inflate creates the view tree and hands its root to bind, and bind may also
 * be called on a root inflated elsewhere. Lookups run in field order and stop at the first absent
 * id, so a binding exists only when all nine buttons were found.
 */
package co.jalrovex.tokyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentTestBinding implements ViewBinding {
  /**
   * Private so the root is reached through getRoot, which returns the NestedScrollView type
   * without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnCars;

  @NonNull
  public final MaterialButton btnCart;

  @NonNull
  public final MaterialButton btnDeliveryAddress;

  @NonNull
  public final MaterialButton btnLocationPermissionModal;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnMenu;

  @NonNull
  public final MaterialButton btnProductCard;

  @NonNull
  public final MaterialButton btnProfile;

  @NonNull
  public final MaterialButton btnPromotions;

  private FragmentTestBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnCars,
      @NonNull MaterialButton btnCart, @NonNull MaterialButton btnDeliveryAddress,
      @NonNull MaterialButton btnLocationPermissionModal, @NonNull MaterialButton btnLogin,
      @NonNull MaterialButton btnMenu, @NonNull MaterialButton btnProductCard,
      @NonNull MaterialButton btnProfile, @NonNull MaterialButton btnPromotions) {
    this.rootView = rootView;
    this.btnCars = btnCars;
    this.btnCart = btnCart;
    this.btnDeliveryAddress = btnDeliveryAddress;
    this.btnLocationPermissionModal = btnLocationPermissionModal;
    this.btnLogin = btnLogin;
    this.btnMenu = btnMenu;
    this.btnProductCard = btnProductCard;
    this.btnProfile = btnProfile;
    this.btnPromotions = btnPromotions;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without parent layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from the parent while
    // still returning the root itself; attachment, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Worked case: if btnLogin is the first absent view, btnCars through
    // btnLocationPermissionModal were found, id equals R.id.btnLogin at the break, and btnMenu
    // onward are never searched.
    missingId: {
      id = R.id.btnCars;
      // The search covers rootView's descendants, so an id placed on the root itself does not
      // count as found.
      MaterialButton btnCars = ViewBindings.findChildViewById(rootView, id);
      if (btnCars == null) {
        break missingId;
      }

      id = R.id.btnCart;
      MaterialButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btnDeliveryAddress;
      MaterialButton btnDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.btnLocationPermissionModal;
      MaterialButton btnLocationPermissionModal = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationPermissionModal == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      MaterialButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnProductCard;
      MaterialButton btnProductCard = ViewBindings.findChildViewById(rootView, id);
      if (btnProductCard == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      MaterialButton btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnPromotions;
      MaterialButton btnPromotions = ViewBindings.findChildViewById(rootView, id);
      if (btnPromotions == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // layout root is not a NestedScrollView.
      return new FragmentTestBinding((NestedScrollView) rootView, btnCars, btnCart,
          btnDeliveryAddress, btnLocationPermissionModal, btnLogin, btnMenu, btnProductCard,
          btnProfile, btnPromotions);
    }
    // Resolving the id through the root's Resources gives a readable package:id/name string for
    // the exception message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
