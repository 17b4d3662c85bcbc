/*
 * Binds R.layout.list_item_bottom_sheet_title: a FrameLayout root with one required TextView.
 * Inflation and binding share one path: inflate produces the view and bind checks it, throwing
 * with the missing id's name.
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
 * Typed view references for R.layout.list_item_bottom_sheet_title.
 */
public final class ListItemBottomSheetTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ListItemBottomSheetTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBottomSheetTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout_ attributes create no LayoutParams
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBottomSheetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attach false keeps the returned view as this layout's FrameLayout; parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.list_item_bottom_sheet_title, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBottomSheetTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      // Only children of rootView and their descendants are searched, so the root itself cannot
      // satisfy this id.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other type fails this cast.
      return new ListItemBottomSheetTitleBinding((FrameLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
