/*
 * Binds the restaurants container layout under a ConstraintLayout root. It gives typed access to
 * an app bar with toolbar, a city-name label, list and map image buttons, two divider views and a
 * FrameLayout container. inflate builds the tree from R.layout.fragment_restaurants_container and
 * then calls bind, which resolves the eight children by id one after another. Only when all eight
 * are found does it construct the binding; otherwise it throws a NullPointerException naming the
 * first missing id. The public fields are final, set once in the constructor and not reassigned.
 */
package co.jalrovex.tokyo.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.restaurants.R;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentRestaurantsContainerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts it to ConstraintLayout, so any other root
   * type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton btnList;

  @NonNull
  public final ImageButton btnMap;

  @NonNull
  public final FrameLayout containerRestaurants;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final View viewCenterDivider;

  @NonNull
  public final View viewRightDivider;

  /**
   * Private so that only bind, after finding every child, can create an instance.
   */
  private FragmentRestaurantsContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton btnList,
      @NonNull ImageButton btnMap, @NonNull FrameLayout containerRestaurants,
      @NonNull Toolbar toolbar, @NonNull TextView tvCityName, @NonNull View viewCenterDivider,
      @NonNull View viewRightDivider) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnList = btnList;
    this.btnMap = btnMap;
    this.containerRestaurants = containerRestaurants;
    this.toolbar = toolbar;
    this.tvCityName = tvCityName;
    this.viewCenterDivider = viewCenterDivider;
    this.viewRightDivider = viewRightDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created without a parent, so no parent
   * supplies its layout params.
   */
  @NonNull
  public static FragmentRestaurantsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so attachment happens only through the explicit
   * addView below. That call requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentRestaurantsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_restaurants_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before searching, so the error path reports exactly the view that
   * failed. For example, if the toolbar is found but the label is absent, the message names
   * tvCityName.
   */
  @NonNull
  public static FragmentRestaurantsContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnList;
      ImageButton btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btnMap;
      ImageButton btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.containerRestaurants;
      FrameLayout containerRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (containerRestaurants == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.viewCenterDivider;
      View viewCenterDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterDivider == null) {
        break missingId;
      }

      id = R.id.viewRightDivider;
      View viewRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRightDivider == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned a view, so no constructor argument is null.
      return new FragmentRestaurantsContainerBinding((ConstraintLayout) rootView, appBarLayout,
          btnList, btnMap, containerRestaurants, toolbar, tvCityName, viewCenterDivider,
          viewRightDivider);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
