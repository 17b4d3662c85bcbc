/*
 * Gives typed access to the order history layout: a swipe-refresh container, the orders list, a
 * progress bar, a toolbar and two included layouts for the empty and error states. bind looks up
 * each child in turn. For the two included layouts it wraps the found view in that layout's own
 * binding before moving on, so the holder exposes nested bindings rather than bare views for those
 * states.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;
import co.jalrovex.tokyo.resources.databinding.LayoutEmptyErrorBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Wrapper class for R.layout.fragment_order_history for the View Binding feature.
 */
public final class FragmentOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * A binding, not a view, so visibility and other View calls go through layoutEmpty.getRoot().
   */
  @NonNull
  public final LayoutOrderHistoryEmptyStateBinding layoutEmpty;
  /**
   * Comes from the shared resources package, so its inner fields are defined by that layout, not
   * this one.
   */
  @NonNull
  public final LayoutEmptyErrorBinding layoutError;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final EpoxyRecyclerView rvOrders;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final Toolbar toolbar;

  private FragmentOrderHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutOrderHistoryEmptyStateBinding layoutEmpty, @NonNull LayoutEmptyErrorBinding layoutError, @NonNull ProgressBar progressBar, @NonNull EpoxyRecyclerView rvOrders, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.layoutError = layoutError;
    this.progressBar = progressBar;
    this.rvOrders = rvOrders;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.layoutEmpty;
      // Found as a plain View because the root of the include is wrapped in the next step rather
      // than stored directly.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested bind runs before progressBar and the later children are searched, so its own
      // checks happen in between.
      LayoutOrderHistoryEmptyStateBinding binding_layoutEmpty = LayoutOrderHistoryEmptyStateBinding.bind(layoutEmpty);

      id = R.id.layoutError;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      LayoutEmptyErrorBinding binding_layoutError = LayoutEmptyErrorBinding.bind(layoutError);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      EpoxyRecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // layoutEmpty and layoutError are passed as their bindings, matching the nested types of the
      // fields.
      return new FragmentOrderHistoryBinding((ConstraintLayout) rootView,
          binding_layoutEmpty,
          binding_layoutError,
          progressBar,
          rvOrders,
          swipeRefresh,
          toolbar);
    }
    // getResourceName turns the int id into a readable name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
