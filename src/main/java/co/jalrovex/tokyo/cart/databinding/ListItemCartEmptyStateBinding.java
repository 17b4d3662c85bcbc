/*
 * Gives typed access to the empty-cart row: a title text and a Material button. inflate builds the
 * row from its layout and calls bind, which must find both views by id or it throws, so every
 * binding returned holds non-null views. getRoot hands back the outer ConstraintLayout for adding
 * to a list or container.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;

import com.google.android.material.button.MaterialButton;

public final class ListItemCartEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGoToMenu;

  @NonNull
  public final TextView tvTitle;

  private ListItemCartEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGoToMenu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoToMenu = btnGoToMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCartEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the returned row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCartEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_cart_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCartEmptyStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in a fixed order with the button first, so if both views were absent only
      // btnGoToMenu is named in the exception.
      id = R.id.btnGoToMenu;
      MaterialButton btnGoToMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToMenu == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout, before any binding is made.
      return new ListItemCartEmptyStateBinding((ConstraintLayout) rootView, btnGoToMenu, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
