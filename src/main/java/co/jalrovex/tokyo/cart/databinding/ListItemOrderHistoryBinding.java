/*
 * Binds an order-history card whose root is a CardView holding two ViewStub placeholders. inflate
 * builds the card, and bind finds both stubs by id or throws with the missing id's name. The
 * stubs' own layouts are not inflated here, so that content stays absent until a caller inflates
 * or shows the stubs.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;

public final class ListItemOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A ViewStub replaces itself in the tree when inflated, so afterwards this field points at a
   * detached stub and calling inflate on it again throws.
   */
  @NonNull
  public final ViewStub viewStubOrderInfo;

  @NonNull
  public final ViewStub viewStubProductsCarousel;

  private ListItemOrderHistoryBinding(@NonNull CardView rootView,
      @NonNull ViewStub viewStubOrderInfo, @NonNull ViewStub viewStubProductsCarousel) {
    this.rootView = rootView;
    this.viewStubOrderInfo = viewStubOrderInfo;
    this.viewStubProductsCarousel = viewStubProductsCarousel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the CardView itself is returned; addView below attaches it
    // when asked.
    View root = inflater.inflate(R.layout.list_item_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.viewStubOrderInfo;
      ViewStub viewStubOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewStubOrderInfo == null) {
        break missingId;
      }

      id = R.id.viewStubProductsCarousel;
      ViewStub viewStubProductsCarousel = ViewBindings.findChildViewById(rootView, id);
      if (viewStubProductsCarousel == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top view is a CardView.
      return new ListItemOrderHistoryBinding((CardView) rootView, viewStubOrderInfo,
          viewStubProductsCarousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
