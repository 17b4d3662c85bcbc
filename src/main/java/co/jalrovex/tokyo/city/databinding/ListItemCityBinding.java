/*
 * Binds the list_item_city layout, exposing its root FrameLayout and its RadioButton. inflate
 * always inflates the layout detached, attaches it only on request, and routes through bind. bind
 * throws with the resource name when the RadioButton cannot be found under the root.
 */
package co.jalrovex.tokyo.city.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.city.R;

public final class ListItemCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton rbCity;

  private ListItemCityBinding(@NonNull FrameLayout rootView, @NonNull RadioButton rbCity) {
    this.rootView = rootView;
    this.rbCity = rbCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the FrameLayout itself is returned; a null parent with attachToParent
    // true would fail at addView.
    View root = inflater.inflate(R.layout.list_item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id naming the lookup
    // that failed.
    missingId: {
      id = R.id.rbCity;
      RadioButton rbCity = ViewBindings.findChildViewById(rootView, id);
      if (rbCity == null) {
        break missingId;
      }

      // The root must really be a FrameLayout, otherwise this cast throws.
      return new ListItemCityBinding((FrameLayout) rootView, rbCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
