/*
 * Gives typed, non-null access to the views of the dialog_address_autocomplete layout, which has a
 * RelativeLayout root. Its children are a cancel MaterialButton, an EpoxyRecyclerView for results,
 * an AppCompat SearchView and a divider View. Both inflate overloads end in bind. bind resolves
 * each child by ID and throws before construction if one is absent, so a returned instance holds
 * no null field. bind can also take a root inflated elsewhere, provided it is this layout's
 * RelativeLayout.
 */
package co.jalrovex.tokyo.delivery_address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.delivery_address.R;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;

public final class DialogAddressAutocompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final EpoxyRecyclerView rvResults;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View viewDivider;

  private DialogAddressAutocompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull EpoxyRecyclerView rvResults,
      @NonNull SearchView searchView, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvResults = rvResults;
    this.searchView = searchView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, if given, only supplies layout params. addView
    // below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_address_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressAutocompleteBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The label and the String below share the name missingId, which Java permits because labels
    // live in a separate namespace. Each break jumps to the throw with id left at the lookup that
    // failed.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rvResults;
      EpoxyRecyclerView rvResults = ViewBindings.findChildViewById(rootView, id);
      if (rvResults == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example the
      // root of some other layout.
      return new DialogAddressAutocompleteBinding((RelativeLayout) rootView, btnCancel, rvResults,
          searchView, viewDivider);
    }
    // For example, if btnCancel and rvResults exist but searchView does not, id is R.id.searchView
    // here and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
