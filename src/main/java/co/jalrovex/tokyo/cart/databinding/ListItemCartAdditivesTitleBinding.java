/*
 * Binds list_item_cart_additives_title, a LinearLayout with a single TextView, to a binding
 * object. inflate produces the row and delegates to bind. bind finds the TextView by id and either
 * returns the binding or throws a NullPointerException carrying the id's resource name.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;

public final class ListItemCartAdditivesTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdditionalProductsPrice;

  private ListItemCartAdditivesTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAdditionalProductsPrice) {
    this.rootView = rootView;
    this.tvAdditionalProductsPrice = tvAdditionalProductsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCartAdditivesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller adds the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCartAdditivesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_cart_additives_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCartAdditivesTitleBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id and throws below.
    int id;
    // With only one child to find, the block either returns or breaks with id set to
    // tvAdditionalProductsPrice.
    missingId: {
      id = R.id.tvAdditionalProductsPrice;
      TextView tvAdditionalProductsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalProductsPrice == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new ListItemCartAdditivesTitleBinding((LinearLayout) rootView,
          tvAdditionalProductsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
