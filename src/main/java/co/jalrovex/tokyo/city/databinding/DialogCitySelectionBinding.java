/*
 * Wraps the dialog_city_selection layout so callers get its root ConstraintLayout and its
 * EpoxyRecyclerView as typed fields. Both inflate overloads inflate the layout detached, add the
 * root to the parent only when asked, and then hand it to bind. bind looks up the one required
 * child and throws right away if it is absent, so a built binding never holds a null view.
 */
package co.jalrovex.tokyo.city.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.city.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class DialogCitySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rvCities;

  private DialogCitySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView rvCities) {
    this.rootView = rootView;
    this.rvCities = rvCities;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the layout's own view rather than the parent;
    // attaching happens by hand below. When attachToParent is true, parent must not be null or
    // addView fails.
    View root = inflater.inflate(R.layout.dialog_city_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCitySelectionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out to the shared error path with id still holding the
    // id that was not found.
    missingId: {
      id = R.id.rvCities;
      EpoxyRecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogCitySelectionBinding((ConstraintLayout) rootView, rvCities);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
