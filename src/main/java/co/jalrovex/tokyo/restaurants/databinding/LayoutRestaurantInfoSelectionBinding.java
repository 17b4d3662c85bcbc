/*
 * Wraps an inflated restaurant-info selection layout with a ConstraintLayout root and keeps direct
 * references to its selection indicator image and three text views. Callers either inflate the
 * layout through one of the inflate overloads or hand an existing view to bind. Both paths end in
 * bind, which looks up every child by ID once and throws if any is absent. After construction the
 * binding only exposes the stored references and never searches again.
 */
package co.jalrovex.tokyo.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.restaurants.R;

public final class LayoutRestaurantInfoSelectionBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to ConstraintLayout, so a root of another type
   * throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectionIndicator;

  @NonNull
  public final TextView tvExclusiveLabel;

  @NonNull
  public final TextView tvRestaurantDescription;

  @NonNull
  public final TextView tvRestaurantName;

  private LayoutRestaurantInfoSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectionIndicator, @NonNull TextView tvExclusiveLabel,
      @NonNull TextView tvRestaurantDescription, @NonNull TextView tvRestaurantName) {
    this.rootView = rootView;
    this.ivSelectionIndicator = ivSelectionIndicator;
    this.tvExclusiveLabel = tvExclusiveLabel;
    this.tvRestaurantDescription = tvRestaurantDescription;
    this.tvRestaurantName = tvRestaurantName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRestaurantInfoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRestaurantInfoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, which is what bind needs. The parent still supplies layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_restaurant_info_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRestaurantInfoSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivSelectionIndicator;
      ImageView ivSelectionIndicator = ViewBindings.findChildViewById(rootView, id);
      // Example: if only tvExclusiveLabel is absent, this check passes, the next one breaks with
      // id holding R.id.tvExclusiveLabel, and the exception names that view.
      if (ivSelectionIndicator == null) {
        break missingId;
      }

      id = R.id.tvExclusiveLabel;
      TextView tvExclusiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveLabel == null) {
        break missingId;
      }

      id = R.id.tvRestaurantDescription;
      TextView tvRestaurantDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantDescription == null) {
        break missingId;
      }

      id = R.id.tvRestaurantName;
      TextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      return new LayoutRestaurantInfoSelectionBinding((ConstraintLayout) rootView,
          ivSelectionIndicator, tvExclusiveLabel, tvRestaurantDescription, tvRestaurantName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
