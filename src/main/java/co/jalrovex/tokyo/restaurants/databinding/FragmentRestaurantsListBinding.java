/*
 * Wraps the restaurants-list layout: a ConstraintLayout root with one required EpoxyRecyclerView
 * child. inflate builds the tree from R.layout.fragment_restaurants_list and passes the root to
 * bind. bind returns an instance when the list is found and throws a NullPointerException naming
 * its id when it is not.
 */
package co.jalrovex.tokyo.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.restaurants.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class FragmentRestaurantsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rvRestaurants;

  private FragmentRestaurantsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView rvRestaurants) {
    this.rootView = rootView;
    this.rvRestaurants = rvRestaurants;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent only supplies layout params, then attaches only if requested.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentRestaurantsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_restaurants_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single lookup decides the outcome. A missing rvRestaurants reaches the throw, and a root
   * that is not a ConstraintLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static FragmentRestaurantsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvRestaurants;
      EpoxyRecyclerView rvRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (rvRestaurants == null) {
        break missingId;
      }

      return new FragmentRestaurantsListBinding((ConstraintLayout) rootView, rvRestaurants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
