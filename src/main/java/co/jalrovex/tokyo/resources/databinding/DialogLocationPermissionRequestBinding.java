/*
 * Binds R.layout.dialog_location_permission_request: a LinearLayout root with two buttons and two
 * texts, all required. inflate hands the new root to bind. bind checks btnApply, btnCancel,
 * tvSubtitle and tvTitle in that order and stops at the first absent one, so only one missing id
 * is reported even if several are gone.
 */
package co.jalrovex.tokyo.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.resources.R;

import com.google.android.material.button.MaterialButton;

/**
 * Typed view references for R.layout.dialog_location_permission_request.
 */
public final class DialogLocationPermissionRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogLocationPermissionRequestBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnApply, @NonNull MaterialButton btnCancel, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its layout_ attributes and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's LinearLayout; with true, inflate
    // would return parent instead.
    View root = inflater.inflate(R.layout.dialog_location_permission_request, parent, false);
    if (attachToParent) {
      // Adding after inflation lets parent supply LayoutParams first. A null parent with
      // attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationPermissionRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed. For example, a missing btnCancel stops after
    // btnApply succeeds, so the exception names btnCancel and tvSubtitle is never checked.
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new DialogLocationPermissionRequestBinding((LinearLayout) rootView, btnApply, btnCancel, tvSubtitle, tvTitle);
    }
    // getResourceName yields a full name such as package:id/btnCancel, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
