/*
 * Links the dialog_edit_car layout to typed fields for its buttons, three text inputs with their
 * wrapping layouts, a progress bar and two labels. inflate builds the view tree and passes it to
 * bind. bind finds every required child and throws if any is absent, so each field of a returned
 * binding is non-null.
 */
package co.jalrovex.tokyo.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cars.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogEditCarBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. bind casts it to RelativeLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText etColor;

  @NonNull
  public final TextInputEditText etModel;

  @NonNull
  public final TextInputEditText etPlateNumber;

  @NonNull
  public final ProgressBar pbAddAuto;

  @NonNull
  public final TextInputLayout tilColor;

  @NonNull
  public final TextInputLayout tilModel;

  @NonNull
  public final TextInputLayout tilPlateNumber;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, either directly or by way of
   * inflate.
   */
  private DialogEditCarBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnRemove,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout container,
      @NonNull TextInputEditText etColor, @NonNull TextInputEditText etModel,
      @NonNull TextInputEditText etPlateNumber, @NonNull ProgressBar pbAddAuto,
      @NonNull TextInputLayout tilColor, @NonNull TextInputLayout tilModel,
      @NonNull TextInputLayout tilPlateNumber, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.btnSave = btnSave;
    this.container = container;
    this.etColor = etColor;
    this.etModel = etModel;
    this.etPlateNumber = etPlateNumber;
    this.pbAddAuto = pbAddAuto;
    this.tilColor = tilColor;
    this.tilModel = tilModel;
    this.tilPlateNumber = tilPlateNumber;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no parent from which to build layout params for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but never attached by the inflater, so it can only build layout params.
    // The view is added by hand just below, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_edit_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in a fixed order, and id is set before each one, so when several views are
    // missing, the first in this order is reported. For example, if etColor and tvTitle were both
    // absent, etColor would be named.
    missingId: {
      id = R.id.btnRemove;
      // Searches among the descendants of rootView and returns null when no view has the id.
      ImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etColor;
      TextInputEditText etColor = ViewBindings.findChildViewById(rootView, id);
      if (etColor == null) {
        break missingId;
      }

      id = R.id.etModel;
      TextInputEditText etModel = ViewBindings.findChildViewById(rootView, id);
      if (etModel == null) {
        break missingId;
      }

      id = R.id.etPlateNumber;
      TextInputEditText etPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPlateNumber == null) {
        break missingId;
      }

      id = R.id.pbAddAuto;
      ProgressBar pbAddAuto = ViewBindings.findChildViewById(rootView, id);
      if (pbAddAuto == null) {
        break missingId;
      }

      id = R.id.tilColor;
      TextInputLayout tilColor = ViewBindings.findChildViewById(rootView, id);
      if (tilColor == null) {
        break missingId;
      }

      id = R.id.tilModel;
      TextInputLayout tilModel = ViewBindings.findChildViewById(rootView, id);
      if (tilModel == null) {
        break missingId;
      }

      id = R.id.tilPlateNumber;
      TextInputLayout tilPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPlateNumber == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogEditCarBinding((RelativeLayout) rootView, btnRemove, btnSave, container,
          etColor, etModel, etPlateNumber, pbAddAuto, tilColor, tilModel, tilPlateNumber,
          tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
