/*
 * Holds typed references to a layout whose root is a ConstraintLayout containing an
 * EpoxyRecyclerView and a Toolbar, so callers read fields instead of repeating id lookups. Either
 * inflate overload builds the view tree and passes it to bind. bind finds both children and builds
 * the holder. bind can also wrap a tree that was inflated elsewhere.
 */
package co.jalrovex.tokyo.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.promotions.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class FragmentPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rvPromotionDetails;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView rvPromotionDetails, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvPromotionDetails = rvPromotionDetails;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater has no container to resolve the root element's
   * layout_* attributes against, so those attributes are not applied.
   */
  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while always passing false lets the inflater build layout params from parent
    // without adding the view. Adding happens only in the next step, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the throw with id still set to the lookup that
    // failed. The recycler view is checked first, so if both views are absent the message names
    // rvPromotionDetails.
    missingId: {
      id = R.id.rvPromotionDetails;
      EpoxyRecyclerView rvPromotionDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvPromotionDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new FragmentPromotionBinding((ConstraintLayout) rootView, rvPromotionDetails,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
