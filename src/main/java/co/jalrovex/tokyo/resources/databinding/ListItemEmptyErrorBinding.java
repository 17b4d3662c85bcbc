/*
 * Binds R.layout.list_item_empty_error: a LinearLayout root with a required MaterialButton and
 * TextView. inflate creates the view and bind resolves btnRetry, then tvErrorMessage. If either
 * lookup fails, bind throws naming that id.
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
 * Typed view references for R.layout.list_item_empty_error.
 */
public final class ListItemEmptyErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final TextView tvErrorMessage;

  private ListItemEmptyErrorBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnRetry, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEmptyErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes create no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEmptyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so this returns the layout's own root; parent, when given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.list_item_empty_error, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null, this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEmptyErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, so with both views absent the exception names btnRetry, the first
    // tried.
    missingId: {
      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; another root type throws ClassCastException.
      return new ListItemEmptyErrorBinding((LinearLayout) rootView, btnRetry, tvErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
