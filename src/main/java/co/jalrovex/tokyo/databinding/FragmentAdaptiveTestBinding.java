/*
 * Holds typed references to the views of the fragment_adaptive_test layout, an address form whose
 * root is a ConstraintLayout. Callers either use an inflate overload, which ends in bind, or pass
 * an already inflated root straight to bind. bind looks up eight child views by id and builds the
 * object only when all of them are present, so every public field is non-null once an instance
 * exists.
 */
package co.jalrovex.tokyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAdaptiveTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerAddress;

  @NonNull
  public final CardView containerDeliveryAddress;

  @NonNull
  public final TextInputEditText etApartment;

  @NonNull
  public final TextInputEditText etEntrance;

  @NonNull
  public final TextInputEditText etFloor;

  @NonNull
  public final TextInputLayout tilApartment;

  @NonNull
  public final TextInputLayout tilFloor;

  @NonNull
  public final TextInputLayout tilPorch;

  private FragmentAdaptiveTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerAddress, @NonNull CardView containerDeliveryAddress,
      @NonNull TextInputEditText etApartment, @NonNull TextInputEditText etEntrance,
      @NonNull TextInputEditText etFloor, @NonNull TextInputLayout tilApartment,
      @NonNull TextInputLayout tilFloor, @NonNull TextInputLayout tilPorch) {
    this.rootView = rootView;
    this.containerAddress = containerAddress;
    this.containerDeliveryAddress = containerDeliveryAddress;
    this.etApartment = etApartment;
    this.etEntrance = etEntrance;
    this.etFloor = etFloor;
    this.tilApartment = tilApartment;
    this.tilFloor = tilFloor;
    this.tilPorch = tilPorch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdaptiveTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdaptiveTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_adaptive_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdaptiveTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out here with id still set to that view; for example, if
    // etEntrance is absent, the four later lookups are skipped and the exception names etEntrance.
    missingId: {
      id = R.id.containerAddress;
      ConstraintLayout containerAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerAddress == null) {
        break missingId;
      }

      id = R.id.containerDeliveryAddress;
      CardView containerDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerDeliveryAddress == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; a root of another class throws
      // ClassCastException here rather than a missing-view error.
      return new FragmentAdaptiveTestBinding((ConstraintLayout) rootView, containerAddress,
          containerDeliveryAddress, etApartment, etEntrance, etFloor, tilApartment, tilFloor,
          tilPorch);
    }
    // getResourceName returns the full package:type/entry form, so the message names the id as
    // declared in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
