/*
 * Binds layout_order_history_empty_state, a ConstraintLayout holding a MaterialButton, an
 * ImageView and a TextView, to final fields. Both inflate overloads build the view tree and hand
 * it to bind. bind looks up each child by id and builds the binding only when all three are found;
 * otherwise it throws, naming the first missing id.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;

import com.google.android.material.button.MaterialButton;

public final class LayoutOrderHistoryEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGoToMenu;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvText;

  private LayoutOrderHistoryEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGoToMenu, @NonNull ImageView ivImage, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnGoToMenu = btnGoToMenu;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderHistoryEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout params to apply to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderHistoryEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_history_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderHistoryEmptyStateBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id and throws below.
    int id;
    // Checks run in field order, and id is reassigned before each lookup so that after a break it
    // names the view that failed. If both ivImage and tvText are absent, the message names
    // ivImage.
    missingId: {
      id = R.id.btnGoToMenu;
      MaterialButton btnGoToMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToMenu == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type ends in
      // ClassCastException instead of the missing-view message.
      return new LayoutOrderHistoryEmptyStateBinding((ConstraintLayout) rootView, btnGoToMenu,
          ivImage, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
