/*
 * Binds R.layout.list_item_empty_progress: a FrameLayout root around one required ProgressBar.
 * inflate hands the new view to bind, which wraps the found ProgressBar or throws with the missing
 * id's resource name.
 */
package co.jalrovex.tokyo.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.resources.R;

/**
 * Typed view references for R.layout.list_item_empty_progress.
 */
public final class ListItemEmptyProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  private ListItemEmptyProgressBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEmptyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the FrameLayout without LayoutParams from its layout_ attributes and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEmptyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned root is this FrameLayout, not the parent an attaching
    // inflate would give.
    View root = inflater.inflate(R.layout.list_item_empty_progress, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEmptyProgressBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById looks only below rootView, so the ProgressBar must be a descendant, not
    // the root itself.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new ListItemEmptyProgressBinding((FrameLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
