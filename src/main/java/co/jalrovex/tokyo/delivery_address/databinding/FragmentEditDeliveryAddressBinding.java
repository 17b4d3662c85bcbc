/*
 * Gives typed access to the fragment_edit_delivery_address layout, which has a ConstraintLayout
 * root. Its views include a MapKit MapView and a marker ImageView, two ConstraintLayout containers
 * and a NestedScrollView. There are also four TextInputEditText fields with four TextInputLayouts,
 * a CheckBox, a save button, two ProgressBars, a constraint Group, a Toolbar and a plain overlay
 * View. inflate builds the tree and passes its root to bind, which looks up the 20 child views in
 * a fixed order. Only bind calls the private constructor, so every public field of a returned
 * instance is non-null.
 */
package co.jalrovex.tokyo.delivery_address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.delivery_address.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mapkit.mapview.MapView;

public final class FragmentEditDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CheckBox cbPrivateHouse;

  @NonNull
  public final ConstraintLayout containerBottomSheet;

  @NonNull
  public final ConstraintLayout containerMap;

  @NonNull
  public final TextInputEditText etApartment;

  @NonNull
  public final TextInputEditText etEntrance;

  @NonNull
  public final TextInputEditText etFloor;

  @NonNull
  public final TextInputEditText etStreet;

  @NonNull
  public final Group groupCollapsingViews;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar pbAddressSave;

  @NonNull
  public final ProgressBar pbStreet;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout tilApartment;

  @NonNull
  public final TextInputLayout tilFloor;

  @NonNull
  public final TextInputLayout tilPorch;

  @NonNull
  public final TextInputLayout tilStreet;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewStreetOverlay;

  /**
   * Private, so bind is the only way to build an instance. Arguments are positional and several
   * share a type, such as the four TextInputEditText ones, so swapping two of them compiles but
   * binds each field to the wrong view.
   */
  private FragmentEditDeliveryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull CheckBox cbPrivateHouse,
      @NonNull ConstraintLayout containerBottomSheet, @NonNull ConstraintLayout containerMap,
      @NonNull TextInputEditText etApartment, @NonNull TextInputEditText etEntrance,
      @NonNull TextInputEditText etFloor, @NonNull TextInputEditText etStreet,
      @NonNull Group groupCollapsingViews, @NonNull ImageView ivMarker, @NonNull MapView mapView,
      @NonNull ProgressBar pbAddressSave, @NonNull ProgressBar pbStreet,
      @NonNull NestedScrollView scrollView, @NonNull TextInputLayout tilApartment,
      @NonNull TextInputLayout tilFloor, @NonNull TextInputLayout tilPorch,
      @NonNull TextInputLayout tilStreet, @NonNull Toolbar toolbar, @NonNull View viewStreetOverlay) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbPrivateHouse = cbPrivateHouse;
    this.containerBottomSheet = containerBottomSheet;
    this.containerMap = containerMap;
    this.etApartment = etApartment;
    this.etEntrance = etEntrance;
    this.etFloor = etFloor;
    this.etStreet = etStreet;
    this.groupCollapsingViews = groupCollapsingViews;
    this.ivMarker = ivMarker;
    this.mapView = mapView;
    this.pbAddressSave = pbAddressSave;
    this.pbStreet = pbStreet;
    this.scrollView = scrollView;
    this.tilApartment = tilApartment;
    this.tilFloor = tilFloor;
    this.tilPorch = tilPorch;
    this.tilStreet = tilStreet;
    this.toolbar = toolbar;
    this.viewStreetOverlay = viewStreetOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches getRoot() and supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only provides layout params, and addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditDeliveryAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order from btnSave to viewStreetOverlay, and that order decides the
      // reported ID. With both etFloor and mapView missing, the error names etFloor.
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbPrivateHouse;
      CheckBox cbPrivateHouse = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivateHouse == null) {
        break missingId;
      }

      id = R.id.containerBottomSheet;
      ConstraintLayout containerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomSheet == null) {
        break missingId;
      }

      id = R.id.containerMap;
      ConstraintLayout containerMap = ViewBindings.findChildViewById(rootView, id);
      if (containerMap == null) {
        break missingId;
      }

      id = R.id.etApartment;
      TextInputEditText etApartment = ViewBindings.findChildViewById(rootView, id);
      if (etApartment == null) {
        break missingId;
      }

      id = R.id.etEntrance;
      TextInputEditText etEntrance = ViewBindings.findChildViewById(rootView, id);
      if (etEntrance == null) {
        break missingId;
      }

      id = R.id.etFloor;
      TextInputEditText etFloor = ViewBindings.findChildViewById(rootView, id);
      if (etFloor == null) {
        break missingId;
      }

      id = R.id.etStreet;
      TextInputEditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      // A Group has its own ID and is found like any other view, so a layout that drops the Group
      // fails here.
      id = R.id.groupCollapsingViews;
      Group groupCollapsingViews = ViewBindings.findChildViewById(rootView, id);
      if (groupCollapsingViews == null) {
        break missingId;
      }

      id = R.id.ivMarker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pbAddressSave;
      ProgressBar pbAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (pbAddressSave == null) {
        break missingId;
      }

      id = R.id.pbStreet;
      ProgressBar pbStreet = ViewBindings.findChildViewById(rootView, id);
      if (pbStreet == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tilApartment;
      TextInputLayout tilApartment = ViewBindings.findChildViewById(rootView, id);
      if (tilApartment == null) {
        break missingId;
      }

      id = R.id.tilFloor;
      TextInputLayout tilFloor = ViewBindings.findChildViewById(rootView, id);
      if (tilFloor == null) {
        break missingId;
      }

      id = R.id.tilPorch;
      TextInputLayout tilPorch = ViewBindings.findChildViewById(rootView, id);
      if (tilPorch == null) {
        break missingId;
      }

      id = R.id.tilStreet;
      TextInputLayout tilStreet = ViewBindings.findChildViewById(rootView, id);
      if (tilStreet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewStreetOverlay;
      View viewStreetOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewStreetOverlay == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters exactly; the cast fails with
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentEditDeliveryAddressBinding((ConstraintLayout) rootView, btnSave,
          cbPrivateHouse, containerBottomSheet, containerMap, etApartment, etEntrance, etFloor,
          etStreet, groupCollapsingViews, ivMarker, mapView, pbAddressSave, pbStreet, scrollView,
          tilApartment, tilFloor, tilPorch, tilStreet, toolbar, viewStreetOverlay);
    }
    // id still holds the last ID tried, which is the one that returned null. For example, a
    // missing toolbar gives a message with the resource name for R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
