/*
 * Binds list_item_stop_list_controls, a ConstraintLayout holding two MaterialButtons, btnContinue
 * and btnDeleteResume. bind looks them up in that order and returns a holder only if both exist.
 * If one is missing, it throws a NullPointerException naming the first absent id. The holder keeps
 * the root for getRoot(), and it keeps the buttons so callers can attach listeners without
 * searching the tree again.
 */
package co.jalrovex.tokyo.cart_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart_core.R;

import com.google.android.material.button.MaterialButton;

public final class ListItemStopListControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnDeleteResume;

  private ListItemStopListControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialButton btnDeleteResume) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnDeleteResume = btnDeleteResume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStopListControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStopListControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means that a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_stop_list_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStopListControlsBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it remains in scope for the failure path after a break.
    int id;
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // btnDeleteResume is checked only after btnContinue has been found, so when both are
      // missing, the message names btnContinue.
      id = R.id.btnDeleteResume;
      MaterialButton btnDeleteResume = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteResume == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's root type; a mismatch throws
      // ClassCastException here.
      return new ListItemStopListControlsBinding((ConstraintLayout) rootView, btnContinue,
          btnDeleteResume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
