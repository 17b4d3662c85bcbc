/*
 * Wraps an inflated list_item_restaurant_info_section layout whose root is itself a TextView, so
 * the same view is exposed both as the root and as tvTitle. Both inflate overloads inflate the
 * layout and pass the result to bind, which needs no child lookup because the title view is the
 * root.
 */
package co.jalrovex.tokyo.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.jalrovex.tokyo.restaurants.R;

/**
 * Holds the id-bearing views of list_item_restaurant_info_section.xml; bind checks every lookup, so all fields are non-null.
 */
public final class ListItemRestaurantInfoSectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ListItemRestaurantInfoSectionBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRestaurantInfoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRestaurantInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params; attaching is done by hand
    // below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.list_item_restaurant_info_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRestaurantInfoSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root view, so this cast throws ClassCastException if the layout's root is
    // ever changed to something other than a TextView.
    TextView tvTitle = (TextView) rootView;

    return new ListItemRestaurantInfoSectionBinding((TextView) rootView, tvTitle);
  }
}
