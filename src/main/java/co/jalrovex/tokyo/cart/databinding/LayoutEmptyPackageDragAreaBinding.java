/*
 * Holds typed references to the views of layout_empty_package_drag_area, a FrameLayout root with
 * one TextView child. Callers either use an inflate overload, and every overload ends in bind, or
 * call bind on a view that already exists. bind resolves the child by id and fails fast if it is
 * absent.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;

public final class LayoutEmptyPackageDragAreaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDragItem;

  private LayoutEmptyPackageDragAreaBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDragItem) {
    this.rootView = rootView;
    this.tvDragItem = tvDragItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyPackageDragAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyPackageDragAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params from it, but never attaches here.
    // Attaching happens below only when asked, so with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_empty_package_drag_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyPackageDragAreaBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.tvDragItem;
      TextView tvDragItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDragItem == null) {
        break missingId;
      }

      return new LayoutEmptyPackageDragAreaBinding((FrameLayout) rootView, tvDragItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
