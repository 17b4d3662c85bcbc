/*
 * Binds the vertical dish card: a CardView root with a TokyoImageView plus name, price and size
 * text views. inflate builds the card and passes it to bind. bind resolves the children by ID in
 * image, name, price, size order and calls the private constructor only when all four exist;
 * otherwise it throws with the resource name of the first absent ID. Its fields mirror those of
 * the horizontal dish binding.
 */
package co.jalrovex.tokyo.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.resources.TokyoImageView;
import co.jalrovex.tokyo.restaurants.R;

public final class ListItemRestaurantInfoDishVerticalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TokyoImageView ivDishImage;

  @NonNull
  public final TextView tvDishName;

  @NonNull
  public final TextView tvDishPrice;

  @NonNull
  public final TextView tvDishSize;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ListItemRestaurantInfoDishVerticalBinding(@NonNull CardView rootView,
      @NonNull TokyoImageView ivDishImage, @NonNull TextView tvDishName,
      @NonNull TextView tvDishPrice, @NonNull TextView tvDishSize) {
    this.rootView = rootView;
    this.ivDishImage = ivDishImage;
    this.tvDishName = tvDishName;
    this.tvDishPrice = tvDishPrice;
    this.tvDishSize = tvDishSize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRestaurantInfoDishVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the card gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRestaurantInfoDishVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_restaurant_info_dish_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRestaurantInfoDishVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivDishImage;
      TokyoImageView ivDishImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDishImage == null) {
        break missingId;
      }

      id = R.id.tvDishName;
      TextView tvDishName = ViewBindings.findChildViewById(rootView, id);
      if (tvDishName == null) {
        break missingId;
      }

      id = R.id.tvDishPrice;
      TextView tvDishPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDishPrice == null) {
        break missingId;
      }

      id = R.id.tvDishSize;
      TextView tvDishSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDishSize == null) {
        break missingId;
      }

      return new ListItemRestaurantInfoDishVerticalBinding((CardView) rootView, ivDishImage,
          tvDishName, tvDishPrice, tvDishSize);
    }
    // Reached only by a break, with id naming the lookup that returned null. The resource name
    // makes the message readable, for example naming tvDishSize when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
