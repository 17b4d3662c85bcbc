/*
 * Gives typed access to the payment type selection layout: the payment type list, a loading
 * progress bar, an included error layout, a toolbar, a FrameLayout container, a done button and a
 * second progress bar. inflate passes the new tree to bind. bind resolves every child and wraps
 * the included error layout in its own binding, and only then creates the holder.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;
import co.jalrovex.tokyo.resources.databinding.LayoutEmptyErrorBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * Wrapper class for R.layout.fragment_payment_type_selection for the View Binding feature.
 */
public final class FragmentPaymentTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final MaterialButton btnDone;
  @NonNull
  public final FrameLayout containerDone;
  /**
   * A binding from the resources package. Reach its views through its fields and its root through
   * getRoot.
   */
  @NonNull
  public final LayoutEmptyErrorBinding layoutError;
  /**
   * pbDone and progressBar are both ProgressBar and differ only by id, so the types do not catch a
   * mix-up between them.
   */
  @NonNull
  public final ProgressBar pbDone;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final EpoxyRecyclerView rvPaymentTypes;
  @NonNull
  public final Toolbar toolbar;

  private FragmentPaymentTypeSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDone, @NonNull FrameLayout containerDone, @NonNull LayoutEmptyErrorBinding layoutError, @NonNull ProgressBar pbDone, @NonNull ProgressBar progressBar, @NonNull EpoxyRecyclerView rvPaymentTypes, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.containerDone = containerDone;
    this.layoutError = layoutError;
    this.pbDone = pbDone;
    this.progressBar = progressBar;
    this.rvPaymentTypes = rvPaymentTypes;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is manual, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentTypeSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow field order, so btnDone is checked first. If it and rvPaymentTypes are both
    // absent, btnDone is the one reported.
    missingId: {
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

      id = R.id.layoutError;
      // Located as a plain View. The next step wraps it in LayoutEmptyErrorBinding before pbDone
      // is searched.
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      LayoutEmptyErrorBinding binding_layoutError = LayoutEmptyErrorBinding.bind(layoutError);

      id = R.id.pbDone;
      ProgressBar pbDone = ViewBindings.findChildViewById(rootView, id);
      if (pbDone == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPaymentTypes;
      EpoxyRecyclerView rvPaymentTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentTypes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The two ProgressBar arguments sit next to each other in the constructor's parameter order.
      // Swapping them would compile and bind each bar to the other's field.
      return new FragmentPaymentTypeSelectionBinding((ConstraintLayout) rootView,
          btnDone,
          containerDone,
          binding_layoutError,
          pbDone,
          progressBar,
          rvPaymentTypes,
          toolbar);
    }
    // Builds the message from the readable resource name of the id that stopped the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
