/*
 * Binds R.layout.list_item_bottom_sheet_subtitle: a FrameLayout root around one required TextView.
 * Both inflate paths end in bind, which either wraps the found view or throws with the missing
 * id's resource name.
 */
package co.jalrovex.tokyo.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.resources.R;

/**
 * Typed view references for R.layout.list_item_bottom_sheet_subtitle.
 */
public final class ListItemBottomSheetSubtitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSubtitle;

  private ListItemBottomSheetSubtitleBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBottomSheetSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams, so its layout_ sizes apply only when a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBottomSheetSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that root is the FrameLayout itself and not the parent an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.list_item_bottom_sheet_subtitle, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBottomSheetSubtitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSubtitle;
      // The search covers the views below rootView only; a TextView that is itself the root would
      // not match.
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a FrameLayout.
      return new ListItemBottomSheetSubtitleBinding((FrameLayout) rootView, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
