/*
 * Gives typed access to the filters apply item: one MaterialButton under a FrameLayout root.
 * inflate loads R.layout.list_item_filters_apply and passes the root to bind. bind returns a
 * holder with btnApply set, or throws a NullPointerException naming the missing id.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;

import com.google.android.material.button.MaterialButton;

public final class ListItemFiltersApplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  private ListItemFiltersApplyBinding(@NonNull final FrameLayout rootView,
      @NonNull final MaterialButton btnApply) {
    this.rootView = rootView;
    this.btnApply = btnApply;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFiltersApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFiltersApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, since attachToRoot is false. The addView below
    // attaches the view and fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.list_item_filters_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFiltersApplyBinding bind(@NonNull View rootView) {
    int id;
    // A missing btnApply breaks to the shared error path, where the id is converted to its
    // resource name for the message.
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      // This layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new ListItemFiltersApplyBinding((FrameLayout) rootView, btnApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
