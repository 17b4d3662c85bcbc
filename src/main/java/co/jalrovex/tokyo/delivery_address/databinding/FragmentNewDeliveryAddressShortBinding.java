/*
 * Gives typed access to the fragment_new_delivery_address_short layout. Like
 * FragmentEditDeliveryAddressBinding, it has a MapKit MapView and marker image, map and
 * bottom-sheet containers, and a street input with its TextInputLayout. It also shares two
 * ProgressBars, a scroll view, a toolbar, a save button and an overlay view. It adds a title
 * TextView and has no apartment, entrance or floor inputs, checkbox or Group. inflate delegates to
 * bind, which finds all 13 child views or throws.
 */
package co.jalrovex.tokyo.delivery_address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.delivery_address.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mapkit.mapview.MapView;

public final class FragmentNewDeliveryAddressShortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout containerBottomSheet;

  @NonNull
  public final ConstraintLayout containerMap;

  @NonNull
  public final TextInputEditText etStreet;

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
  public final TextInputLayout tilStreet;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStreetOverlay;

  /**
   * Only bind calls this. Parameters are positional and several share a type, such as the two
   * ProgressBars and the two ConstraintLayouts, so swapping them compiles yet binds each field to
   * the other view.
   */
  private FragmentNewDeliveryAddressShortBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout containerBottomSheet,
      @NonNull ConstraintLayout containerMap, @NonNull TextInputEditText etStreet,
      @NonNull ImageView ivMarker, @NonNull MapView mapView, @NonNull ProgressBar pbAddressSave,
      @NonNull ProgressBar pbStreet, @NonNull NestedScrollView scrollView,
      @NonNull TextInputLayout tilStreet, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull View viewStreetOverlay) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.containerBottomSheet = containerBottomSheet;
    this.containerMap = containerMap;
    this.etStreet = etStreet;
    this.ivMarker = ivMarker;
    this.mapView = mapView;
    this.pbAddressSave = pbAddressSave;
    this.pbStreet = pbStreet;
    this.scrollView = scrollView;
    this.tilStreet = tilStreet;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewStreetOverlay = viewStreetOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewDeliveryAddressShortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root gets no layout params until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewDeliveryAddressShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which throws if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_new_delivery_address_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewDeliveryAddressShortBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of lookups fixes the reported ID: if containerMap and tvTitle are both absent,
      // containerMap is named because it is checked first.
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.etStreet;
      TextInputEditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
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

      // tvTitle is checked near the end, so a layout without it fails only after all earlier views
      // were found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewStreetOverlay;
      View viewStreetOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewStreetOverlay == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and the argument order must line up with the
      // constructor's parameter list.
      return new FragmentNewDeliveryAddressShortBinding((ConstraintLayout) rootView, btnSave,
          containerBottomSheet, containerMap, etStreet, ivMarker, mapView, pbAddressSave, pbStreet,
          scrollView, tilStreet, toolbar, tvTitle, viewStreetOverlay);
    }
    // Reached only through a break, with id set to the lookup that returned null, for example
    // R.id.pbStreet if that progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
