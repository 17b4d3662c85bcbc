/*
 * Gives typed access to the packaging screen layout: two Epoxy lists (one for packages, one for
 * products), an add-package button, a done button and a FrameLayout container, an all-packed text
 * and a toolbar. inflate builds the tree, and bind requires all seven children to be found under
 * the root before it creates the holder. The holder has no logic of its own; it only stores final
 * references to these views.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * Wrapper class for R.layout.fragment_packaging for the View Binding feature.
 */
public final class FragmentPackagingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final MaterialButton btnAddPackage;
  @NonNull
  public final MaterialButton btnDone;
  @NonNull
  public final FrameLayout containerDone;
  /**
   * rvPackages and rvProducts share the type EpoxyRecyclerView, so only their ids keep them apart.
   */
  @NonNull
  public final EpoxyRecyclerView rvPackages;
  @NonNull
  public final EpoxyRecyclerView rvProducts;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvAllPacked;

  private FragmentPackagingBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAddPackage, @NonNull MaterialButton btnDone, @NonNull FrameLayout containerDone, @NonNull EpoxyRecyclerView rvPackages, @NonNull EpoxyRecyclerView rvProducts, @NonNull Toolbar toolbar, @NonNull TextView tvAllPacked) {
    this.rootView = rootView;
    this.btnAddPackage = btnAddPackage;
    this.btnDone = btnDone;
    this.containerDone = containerDone;
    this.rvPackages = rvPackages;
    this.rvProducts = rvProducts;
    this.toolbar = toolbar;
    this.tvAllPacked = tvAllPacked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackagingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach false and addView comes afterwards. This means bind
    // always receives the inflated root itself, rather than the parent the inflater would return
    // when attaching.
    View root = inflater.inflate(R.layout.fragment_packaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackagingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block is left by break at the first child not found, with id still set to it. For
    // example, if only tvAllPacked is absent, every other lookup succeeds and the message names
    // tvAllPacked.
    missingId: {
      id = R.id.btnAddPackage;
      MaterialButton btnAddPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPackage == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.containerDone;
      FrameLayout containerDone = ViewBindings.findChildViewById(rootView, id);
      if (containerDone == null) {
        break missingId;
      }

      id = R.id.rvPackages;
      EpoxyRecyclerView rvPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvPackages == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      EpoxyRecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAllPacked;
      TextView tvAllPacked = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPacked == null) {
        break missingId;
      }

      // Arguments must stay in constructor order. Swapping the two lists would still compile,
      // because both are EpoxyRecyclerView.
      return new FragmentPackagingBinding((ConstraintLayout) rootView,
          btnAddPackage,
          btnDone,
          containerDone,
          rvPackages,
          rvProducts,
          toolbar,
          tvAllPacked);
    }
    // Only the first missing id is reported, even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
