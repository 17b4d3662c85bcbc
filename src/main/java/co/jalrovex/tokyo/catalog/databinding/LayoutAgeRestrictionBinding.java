/*
 * Binds the two buttons of the age restriction layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. bind checks both button ids under the root and throws with the missing one's
 * resource name. inflate inflates the layout and routes through bind.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of layout_age_restriction: the age question of an age-restricted category.
 */
public final class LayoutAgeRestrictionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons must be MaterialButtons; a plain button under either id fails when the lookup
   * result is assigned.
   */
  @NonNull
  public final MaterialButton btnCancelAge;

  @NonNull
  public final MaterialButton btnConfirmAge;

  private LayoutAgeRestrictionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancelAge, @NonNull MaterialButton btnConfirmAge) {
    this.rootView = rootView;
    this.btnCancelAge = btnCancelAge;
    this.btnConfirmAge = btnConfirmAge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgeRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgeRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_age_restriction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgeRestrictionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // btnCancelAge is checked before btnConfirmAge, so if both are missing, the cancel button is
    // the one reported.
    missingId: {
      id = R.id.btnCancelAge;
      MaterialButton btnCancelAge = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAge == null) {
        break missingId;
      }

      id = R.id.btnConfirmAge;
      MaterialButton btnConfirmAge = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAge == null) {
        break missingId;
      }

      // The cast needs the root passed in to be a LinearLayout.
      return new LayoutAgeRestrictionBinding((LinearLayout) rootView, btnCancelAge, btnConfirmAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
