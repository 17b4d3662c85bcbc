/*
 * Gives typed access to the unavailable-present dialog layout: an outer FrameLayout root, a
 * LinearLayout content container and an EpoxyRecyclerView for products. inflate creates the tree,
 * and bind checks that both children exist before the instance is built. The fields are final, so
 * they stay fixed for the life of the holder.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Wrapper class for R.layout.dialog_unavailable_present for the View Binding feature.
 */
public final class DialogUnavailablePresentBinding implements ViewBinding {
  /**
   * getRoot returns this outer frame, not contentContainer, so code that needs the inner content
   * must go through that field.
   */
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final LinearLayout contentContainer;
  @NonNull
  public final EpoxyRecyclerView rvProducts;

  private DialogUnavailablePresentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentContainer, @NonNull EpoxyRecyclerView rvProducts) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.rvProducts = rvProducts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnavailablePresentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnavailablePresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and the root is added to it by hand only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unavailable_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnavailablePresentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If contentContainer is missing, the search stops before rvProducts, so only contentContainer
    // is reported.
    missingId: {
      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      EpoxyRecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      // The cast to FrameLayout assumes the root type of the layout. A different root type fails
      // here with ClassCastException instead of the missing-view message.
      return new DialogUnavailablePresentBinding((FrameLayout) rootView,
          contentContainer,
          rvProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
