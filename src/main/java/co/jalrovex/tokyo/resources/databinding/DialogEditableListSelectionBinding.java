/*
 * Binds R.layout.dialog_editable_list_selection: a FrameLayout root holding one required
 * EpoxyRecyclerView. The inflate overloads funnel into bind, which either returns the binding or
 * throws naming the missing id.
 */
package co.jalrovex.tokyo.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.resources.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Typed view references for R.layout.dialog_editable_list_selection.
 */
public final class DialogEditableListSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rvItems;

  private DialogEditableListSelectionBinding(@NonNull FrameLayout rootView, @NonNull EpoxyRecyclerView rvItems) {
    this.rootView = rootView;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditableListSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams until some container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditableListSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the FrameLayout itself; attaching would return parent,
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_editable_list_selection, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditableListSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvItems;
      // findChildViewById searches only the descendants of rootView, never rootView itself, so the
      // list must sit below the root.
      EpoxyRecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // A root of any other type than FrameLayout fails this cast with ClassCastException.
      return new DialogEditableListSelectionBinding((FrameLayout) rootView, rvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
