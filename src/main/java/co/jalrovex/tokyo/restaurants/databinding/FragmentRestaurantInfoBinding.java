/*
 * Wraps the restaurant-info layout, whose only required child is an EpoxyRecyclerView, together
 * with its ConstraintLayout root. inflate builds the tree from R.layout.fragment_restaurant_info
 * and passes the root to bind. bind can also be called on an already inflated tree, and it throws
 * if the list view is absent.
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

public final class FragmentRestaurantInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rvRestaurantInfo;

  private FragmentRestaurantInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView rvRestaurantInfo) {
    this.rootView = rootView;
    this.rvRestaurantInfo = rvRestaurantInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater. The root is added to parent only when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static FragmentRestaurantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_restaurant_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to ConstraintLayout on success, so a root of any other type fails with
   * ClassCastException. A missing list view instead fails with a NullPointerException carrying the
   * resource name of its id.
   */
  @NonNull
  public static FragmentRestaurantInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvRestaurantInfo;
      EpoxyRecyclerView rvRestaurantInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvRestaurantInfo == null) {
        break missingId;
      }

      return new FragmentRestaurantInfoBinding((ConstraintLayout) rootView, rvRestaurantInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
