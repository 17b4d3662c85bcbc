/*
 * Binds the views of a restaurant list card: the CardView root, the about and booking buttons, the
 * image, and the name and description texts. inflate inflates the layout without attaching it,
 * adds it to the parent when asked, then hands the root to bind. bind looks up each view by id
 * under the root and builds the binding only when all five are found; otherwise it throws, naming
 * the first id that is missing.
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

import com.google.android.material.button.MaterialButton;

/**
 * Holds the id-bearing views of list_item_restaurant_list_info.xml; bind checks every lookup, so all fields are non-null.
 */
public final class ListItemRestaurantListInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnAbout;

  @NonNull
  public final MaterialButton btnBooking;

  @NonNull
  public final TokyoImageView ivRestaurantImage;

  @NonNull
  public final TextView tvRestaurantDescription;

  @NonNull
  public final TextView tvRestaurantName;

  private ListItemRestaurantListInfoBinding(@NonNull CardView rootView, @NonNull MaterialButton btnAbout, @NonNull MaterialButton btnBooking, @NonNull TokyoImageView ivRestaurantImage, @NonNull TextView tvRestaurantDescription, @NonNull TextView tvRestaurantName) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnBooking = btnBooking;
    this.ivRestaurantImage = ivRestaurantImage;
    this.tvRestaurantDescription = tvRestaurantDescription;
    this.tvRestaurantName = tvRestaurantName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRestaurantListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRestaurantListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, so bind
    // runs on the card root in either case.
    View root = inflater.inflate(R.layout.list_item_restaurant_list_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRestaurantListInfoBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view is reported by name.
    int id;
    // Any lookup that fails breaks out of this block with id still set to that view's id; the only
    // other exit is the return at the end of the block.
    missingId: {
      id = R.id.btnAbout;
      // Lookups run in field order, so when two views are missing only the first one, e.g.
      // btnAbout before btnBooking, is reported.
      MaterialButton btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btnBooking;
      MaterialButton btnBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnBooking == null) {
        break missingId;
      }

      id = R.id.ivRestaurantImage;
      TokyoImageView ivRestaurantImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantImage == null) {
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

      // The root itself is cast to CardView, which throws ClassCastException if the layout's root
      // is a different view type.
      return new ListItemRestaurantListInfoBinding((CardView) rootView, btnAbout, btnBooking, ivRestaurantImage, tvRestaurantDescription, tvRestaurantName);
    }
    // getResourceName turns the numeric id into the "package:id/name" form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
