/*
 * Binds the restaurant pager layout: a CoordinatorLayout root holding an app bar, a toolbar, a
 * TokyoSwitchButton, a progress bar and a FrameLayout container. inflate creates the tree from
 * R.layout.fragment_restaurant_pager and delegates to bind. bind finds each of the five children
 * by id in turn and builds the instance only when all are present. The first absent child ends the
 * lookups and is reported by resource name in a NullPointerException.
 */
package co.jalrovex.tokyo.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.resources.TokyoSwitchButton;
import co.jalrovex.tokyo.restaurants.R;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentRestaurantPagerBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as CoordinatorLayout, the type bind casts it to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout containerRestaurant;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TokyoSwitchButton switchButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private FragmentRestaurantPagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout containerRestaurant,
      @NonNull ProgressBar progressBar, @NonNull TokyoSwitchButton switchButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.containerRestaurant = containerRestaurant;
    this.progressBar = progressBar;
    this.switchButton = switchButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only if asked. With attachToParent
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentRestaurantPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_restaurant_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order appBarLayout, containerRestaurant, progressBar, switchButton,
   * toolbar. If progressBar is missing, for example, switchButton and toolbar are never searched
   * and the message names progressBar.
   */
  @NonNull
  public static FragmentRestaurantPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.containerRestaurant;
      FrameLayout containerRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (containerRestaurant == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.switchButton;
      TokyoSwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a CoordinatorLayout.
      return new FragmentRestaurantPagerBinding((CoordinatorLayout) rootView, appBarLayout,
          containerRestaurant, progressBar, switchButton, toolbar);
    }
    // id still holds the value assigned just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
