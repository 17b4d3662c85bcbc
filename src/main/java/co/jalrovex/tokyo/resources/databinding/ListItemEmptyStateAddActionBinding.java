/*
 * Gives typed access to the list_item_empty_state_add_action layout: a LinearLayout root holding
 * an add button and a title text. Both inflate overloads end in bind. bind looks up every child by
 * id and builds an instance only when all of them are found, so a caller never gets a binding with
 * a missing view. EmptyStateWithAddActionHolder builds this binding through bind.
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
 * Typed view references for R.layout.list_item_empty_state_add_action.
 */
public final class ListItemEmptyStateAddActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final TextView tvTitle;

  private ListItemEmptyStateAddActionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAdd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEmptyStateAddActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEmptyStateAddActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be made from it, and attaching is done
    // just below. So when attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_empty_state_add_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEmptyStateAddActionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. After a break, id therefore names the first
    // missing view, checked in the order btnAdd, then tvTitle.
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ListItemEmptyStateAddActionBinding((LinearLayout) rootView, btnAdd, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
