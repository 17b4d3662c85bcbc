/*
 * Binds R.layout.list_item_editable_radio_button: a ConstraintLayout root with an edit button, a
 * radio button and two texts, all required. Both inflate overloads pass the new root to bind. bind
 * resolves btnEdit, radioButton, tvDescription and tvTitle in that order and throws at the first
 * absent one.
 */
package co.jalrovex.tokyo.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.resources.R;

/**
 * Typed view references for R.layout.list_item_editable_radio_button.
 */
public final class ListItemEditableRadioButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ListItemEditableRadioButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnEdit, @NonNull RadioButton radioButton, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.radioButton = radioButton;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditableRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no LayoutParams from its layout_ attributes and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditableRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is this layout's ConstraintLayout; attaching would return
    // parent instead.
    View root = inflater.inflate(R.layout.list_item_editable_radio_button, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditableRadioButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break reports the one that failed. For example, with
    // tvDescription absent, btnEdit and radioButton pass, tvTitle is never checked, and the
    // message names tvDescription.
    missingId: {
      id = R.id.btnEdit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four views were found; the root must be a ConstraintLayout or this cast throws.
      return new ListItemEditableRadioButtonBinding((ConstraintLayout) rootView, btnEdit, radioButton, tvDescription, tvTitle);
    }
    // getResourceName turns the failing id into a full name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
