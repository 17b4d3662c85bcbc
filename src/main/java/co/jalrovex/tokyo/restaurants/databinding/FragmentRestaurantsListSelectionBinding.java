/*
 * Binds the restaurant-selection layout: a CoordinatorLayout root holding a done button, a
 * LinearLayoutCompat container and an EpoxyRecyclerView. inflate builds the tree from
 * R.layout.fragment_restaurants_list_selection and hands it to bind. bind looks up the three
 * children in turn and constructs the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package co.jalrovex.tokyo.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.restaurants.R;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;

public final class FragmentRestaurantsListSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final LinearLayoutCompat containerBottomSheet;

  @NonNull
  public final EpoxyRecyclerView rvRestaurants;

  /**
   * Private; instances come only from bind, so every field refers to a view found in the layout.
   */
  private FragmentRestaurantsListSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull LinearLayoutCompat containerBottomSheet,
      @NonNull EpoxyRecyclerView rvRestaurants) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.containerBottomSheet = containerBottomSheet;
    this.rvRestaurants = rvRestaurants;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantsListSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true. In
   * that case parent must be non-null.
   */
  @NonNull
  public static FragmentRestaurantsListSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_restaurants_list_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go btnDone, containerBottomSheet, rvRestaurants. If btnDone is absent, the other two
   * are never searched and the message names btnDone.
   */
  @NonNull
  public static FragmentRestaurantsListSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.containerBottomSheet;
      LinearLayoutCompat containerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomSheet == null) {
        break missingId;
      }

      id = R.id.rvRestaurants;
      EpoxyRecyclerView rvRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (rvRestaurants == null) {
        break missingId;
      }

      // The root passed in must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentRestaurantsListSelectionBinding((CoordinatorLayout) rootView, btnDone,
          containerBottomSheet, rvRestaurants);
    }
    // id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
