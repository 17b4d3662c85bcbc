/*
 * Binds the fragment_bottom_navigation layout, a RelativeLayout root holding a
 * BottomNavigationView and a FrameLayout. Both inflate overloads lead to bind, which checks the
 * two child ids in order and constructs the binding only when both are found; otherwise it throws
 * NullPointerException naming the first absent id.
 */
package co.jalrovex.tokyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class FragmentBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout flBottomNavScreensContainer;

  private FragmentBottomNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull FrameLayout flBottomNavScreensContainer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.flBottomNavScreensContainer = flBottomNavScreensContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps the returned value the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // If bottomNavigation is missing, id still holds R.id.bottomNavigation and
    // flBottomNavScreensContainer is never looked up.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.flBottomNavScreensContainer;
      FrameLayout flBottomNavScreensContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBottomNavScreensContainer == null) {
        break missingId;
      }

      // rootView must really be a RelativeLayout; the cast throws ClassCastException otherwise.
      return new FragmentBottomNavigationBinding((RelativeLayout) rootView, bottomNavigation,
          flBottomNavScreensContainer);
    }
    // The int id is turned into its package:id/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
