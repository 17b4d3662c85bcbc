/*
 * Wraps button_restaurant_info_gallery_3d_tour.xml. Its root is itself a MaterialButton, so
 * binding only casts the inflated root and makes no child lookups. Both inflate overloads end in
 * bind.
 */
package co.jalrovex.tokyo.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.jalrovex.tokyo.restaurants.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the id-bearing views of button_restaurant_info_gallery_3d_tour.xml; bind checks every lookup, so all fields are non-null.
 */
public final class ButtonRestaurantInfoGallery3dTourBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private ButtonRestaurantInfoGallery3dTourBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRestaurantInfoGallery3dTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonRestaurantInfoGallery3dTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only turns the root's layout_ attributes into layout params. Adding the
    // root is left to attachToParent, and with a null parent that step throws at addView.
    View root = inflater.inflate(R.layout.button_restaurant_info_gallery_3d_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonRestaurantInfoGallery3dTourBinding bind(@NonNull View rootView) {
    // Fails fast, naming the parameter, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ButtonRestaurantInfoGallery3dTourBinding((MaterialButton) rootView);
  }
}
