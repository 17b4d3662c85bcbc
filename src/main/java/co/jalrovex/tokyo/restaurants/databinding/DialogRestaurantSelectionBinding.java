/*
 * Binds dialog_restaurant_selection.xml to typed fields. inflate inflates the layout and passes
 * its root to bind. bind finds the eight id views one after another and builds the binding, or
 * stops at the first absent one and throws with its resource name. The resulting object only
 * exposes views; callers fill and wire them.
 */
package co.jalrovex.tokyo.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.restaurants.R;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the id-bearing views of dialog_restaurant_selection.xml; bind checks every lookup, so all fields are non-null.
 */
public final class DialogRestaurantSelectionBinding implements ViewBinding {
  /**
   * FrameLayout root of the layout; getRoot hands it back unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnPickupHere;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EpoxyRecyclerView rvDishes;

  @NonNull
  public final TextView tvExclusiveLabel;

  @NonNull
  public final TextView tvRestaurantDescription;

  @NonNull
  public final TextView tvRestaurantName;

  @NonNull
  public final TextView tvUnavailabilityText;

  /**
   * Only bind calls this, passing views it has already found.
   */
  private DialogRestaurantSelectionBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnPickupHere, @NonNull LinearLayout containerContent, @NonNull ProgressBar progressBar, @NonNull EpoxyRecyclerView rvDishes, @NonNull TextView tvExclusiveLabel, @NonNull TextView tvRestaurantDescription, @NonNull TextView tvRestaurantName, @NonNull TextView tvUnavailabilityText) {
    this.rootView = rootView;
    this.btnPickupHere = btnPickupHere;
    this.containerContent = containerContent;
    this.progressBar = progressBar;
    this.rvDishes = rvDishes;
    this.tvExclusiveLabel = tvExclusiveLabel;
    this.tvRestaurantDescription = tvRestaurantDescription;
    this.tvRestaurantName = tvRestaurantName;
    this.tvUnavailabilityText = tvUnavailabilityText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestaurantSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestaurantSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The root is added afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_restaurant_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestaurantSelectionBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view is reported by name.
    int id;
    // break leaves this block only on a failed lookup. The success path returns inside it, so the
    // throw below runs only when some view is missing.
    missingId: {
      // The order follows the fields, so btnPickupHere is reported first when several views are
      // absent.
      id = R.id.btnPickupHere;
      // Searches rootView's descendants. A root that is not a ViewGroup yields null here and fails
      // at this first lookup.
      MaterialButton btnPickupHere = ViewBindings.findChildViewById(rootView, id);
      if (btnPickupHere == null) {
        break missingId;
      }

      id = R.id.containerContent;
      LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvDishes;
      EpoxyRecyclerView rvDishes = ViewBindings.findChildViewById(rootView, id);
      if (rvDishes == null) {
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

      id = R.id.tvUnavailabilityText;
      TextView tvUnavailabilityText = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailabilityText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another type throws ClassCastException.
      return new DialogRestaurantSelectionBinding((FrameLayout) rootView, btnPickupHere, containerContent, progressBar, rvDishes, tvExclusiveLabel, tvRestaurantDescription, tvRestaurantName, tvUnavailabilityText);
    }
    // A full package:id/name string, e.g. one ending in id/tvUnavailabilityText when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
