/*
 * Binds the ingredients layout. inflate creates the tree from list_item_product_card_ingredients,
 * and bind finds its single required text view, tvIngredients, and returns a binding that pairs it
 * with the ConstraintLayout root.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;

/**
 * Holds the views of list_item_product_card_ingredients: a product's composition text.
 */
public final class ListItemProductCardIngredientsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIngredients;

  private ListItemProductCardIngredientsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvIngredients) {
    this.rootView = rootView;
    this.tvIngredients = tvIngredients;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductCardIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductCardIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root instead of the parent, yet still lets a
    // given parent supply layout params. The root is then added by hand only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_product_card_ingredients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductCardIngredientsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvIngredients;
      TextView tvIngredients = ViewBindings.findChildViewById(rootView, id);
      if (tvIngredients == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ListItemProductCardIngredientsBinding((ConstraintLayout) rootView, tvIngredients);
    }
    // Reached only after the break, when id still holds R.id.tvIngredients. getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
