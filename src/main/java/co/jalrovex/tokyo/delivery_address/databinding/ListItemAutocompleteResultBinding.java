/*
 * Holds typed references to the street and description text views of an autocomplete suggestion
 * row, so callers can fill them without repeated lookups. Both inflate overloads end in bind,
 * which finds the children once and builds the holder. getRoot gives back the row's LinearLayout.
 */
package co.jalrovex.tokyo.delivery_address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.jalrovex.tokyo.delivery_address.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ListItemAutocompleteResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvStreet;

  private ListItemAutocompleteResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDescription, @NonNull TextView tvStreet) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvStreet = tvStreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAutocompleteResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAutocompleteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false so that it returns the row itself rather than the
    // parent. Attaching is done afterwards with addView, and the row is what bind needs as its
    // root.
    View root = inflater.inflate(R.layout.list_item_autocomplete_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAutocompleteResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching. On a break, id therefore names the first missing
    // child: a layout lacking tvStreet fails with that resource name in the NullPointerException.
    missingId: {
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvStreet;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ListItemAutocompleteResultBinding((LinearLayout) rootView, tvDescription, tvStreet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
