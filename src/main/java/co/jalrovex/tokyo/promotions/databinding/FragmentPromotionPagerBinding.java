/*
 * Holds typed references to a pager screen: an app bar, an archive button, a TokyoSwitchButton, a
 * toolbar and a ViewPager2, all under a ConstraintLayout root. inflate creates the tree from
 * fragment_promotion_pager and passes it to bind. bind searches for the five children in a fixed
 * order and throws as soon as one is missing. Because of that, no partly filled holder is
 * returned, and the fields never change after construction.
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
import androidx.viewpager2.widget.ViewPager2;

import co.jalrovex.tokyo.promotions.R;
import co.jalrovex.tokyo.resources.TokyoSwitchButton;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentPromotionPagerBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, while the child views are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnArchive;

  @NonNull
  public final TokyoSwitchButton sbPromotion;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vpPromotions;

  private FragmentPromotionPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnArchive,
      @NonNull TokyoSwitchButton sbPromotion, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 vpPromotions) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnArchive = btnArchive;
    this.sbPromotion = sbPromotion;
    this.toolbar = toolbar;
    this.vpPromotions = vpPromotions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The view is added to it
    // afterwards, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_promotion_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Five lookups share this block, and the first null breaks out with id left at that view. For
    // example, if both btnArchive and toolbar are absent, the search stops at btnArchive, so the
    // message names btnArchive and toolbar is never looked up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnArchive;
      MaterialButton btnArchive = ViewBindings.findChildViewById(rootView, id);
      if (btnArchive == null) {
        break missingId;
      }

      id = R.id.sbPromotion;
      TokyoSwitchButton sbPromotion = ViewBindings.findChildViewById(rootView, id);
      if (sbPromotion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpPromotions;
      ViewPager2 vpPromotions = ViewBindings.findChildViewById(rootView, id);
      if (vpPromotions == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or ClassCastException is
      // raised after all five children were found.
      return new FragmentPromotionPagerBinding((ConstraintLayout) rootView, appBarLayout, btnArchive,
          sbPromotion, toolbar, vpPromotions);
    }
    // Reached only by a break. The numeric id is turned into its resource name so the exception
    // text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
