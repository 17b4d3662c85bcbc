/*
 * Wraps the restaurants-map layout: a CoordinatorLayout root with a single required MapKit
 * MapView. inflate builds the tree from R.layout.fragment_restaurants_map and delegates to bind.
 * bind returns the binding when the map view is found and otherwise throws a NullPointerException
 * naming its id.
 */
package co.jalrovex.tokyo.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.restaurants.R;

import com.yandex.mapkit.mapview.MapView;

public final class FragmentRestaurantsMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MapView mapView;

  private FragmentRestaurantsMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent only supplies layout params, then attaches when requested. parent
   * must then be non-null.
   */
  @NonNull
  public static FragmentRestaurantsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_restaurants_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * One lookup decides the result. A missing mapView reaches the throw, and a root that is not a
   * CoordinatorLayout fails the cast.
   */
  @NonNull
  public static FragmentRestaurantsMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      return new FragmentRestaurantsMapBinding((CoordinatorLayout) rootView, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
