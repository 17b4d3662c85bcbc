/*
 * Wraps a page layout whose ConstraintLayout root contains an EpoxyRecyclerView and a
 * SwipeRefreshLayout, exposing both as final fields. Inflation and binding share one path: inflate
 * creates the tree from fragment_promotion_page and hands it to bind. bind resolves each child by
 * id and fails on the first one absent, so a returned holder always has every field filled.
 */
package co.jalrovex.tokyo.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.promotions.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class FragmentPromotionPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rvPromotions;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  private FragmentPromotionPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView rvPromotions, @NonNull SwipeRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.rvPromotions = rvPromotions;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the new root. Attaching is done
    // separately below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promotion_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run rvPromotions then srlRefresh. If rvPromotions is missing, the break fires before
    // srlRefresh is searched, and the error names rvPromotions even when srlRefresh is also
    // absent.
    missingId: {
      id = R.id.rvPromotions;
      EpoxyRecyclerView rvPromotions = ViewBindings.findChildViewById(rootView, id);
      if (rvPromotions == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      return new FragmentPromotionPageBinding((ConstraintLayout) rootView, rvPromotions,
          srlRefresh);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the failure
    // message identifies the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
