/*
 * Binds the dialog_product_card layout, whose root is a CoordinatorLayout holding one
 * EpoxyRecyclerView, rvProductInfo. inflate creates the tree and hands its root to bind, which
 * must find that list by id or throw. getRoot returns the root with its concrete type.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class DialogProductCardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rvProductInfo;

  private DialogProductCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView rvProductInfo) {
    this.rootView = rootView;
    this.rvProductInfo = rvProductInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent in place of the new root, and parent
    // only lends layout params. Attaching, if asked, is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvProductInfo;
      EpoxyRecyclerView rvProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvProductInfo == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed to bind is not a
      // CoordinatorLayout.
      return new DialogProductCardBinding((CoordinatorLayout) rootView, rvProductInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
