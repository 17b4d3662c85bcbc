/*
 * Binds a merge layout whose views are poured into a caller's parent, so there is no root of its
 * own. The only inflate requires that parent, and bind then searches it for the one required
 * TextView. getRoot returns the parent, typed as plain View.
 */
package co.jalrovex.tokyo.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.resources.R;

/**
 * Typed view references for the <merge> layout R.layout.layout_advent_progress_bar; its root is the parent it was inflated into.
 */
public final class LayoutAdventProgressBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvProgress;

  private LayoutAdventProgressBarBinding(@NonNull View rootView, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdventProgressBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null from a Java caller fails here with the
    // message parent, before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A <merge> layout: its views are added to parent, which becomes the root.
    inflater.inflate(R.layout.layout_advent_progress_bar, parent);
    // bind searches all of parent's children in order, including views that were there before this
    // inflate, and returns the first tvProgress it meets.
    return bind(parent);
  }

  @NonNull
  public static LayoutAdventProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvProgress;
      // Only descendants of rootView are searched; if rootView is not a ViewGroup, the lookup
      // finds nothing and bind throws.
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // No cast: the root keeps whatever type the caller passed, which is why getRoot returns
      // View.
      return new LayoutAdventProgressBarBinding(rootView, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
