/*
 * Wraps the card stack screen's views in typed fields. inflate builds the tree from the layout and
 * delegates to bind, which resolves the eight children by id one after another. The first absent
 * id ends the search with a NullPointerException naming it, so a binding is only ever constructed
 * with all fields present.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart_core.ui.CartWidget;
import co.jalrovex.tokyo.catalog.R;

import com.yuyakaido.android.cardstackview.CardStackView;

/**
 * Holds the views of fragment_tokinder: the card stack, its buttons and the cart widget.
 */
public final class FragmentTokinderBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final ImageButton btnLike;

  @NonNull
  public final CartWidget cartView;

  @NonNull
  public final LinearLayout containerButtons;

  /**
   * Typed as CardStackView from the cardstackview library. The view under this id must be of that
   * type, or assigning the lookup result fails.
   */
  @NonNull
  public final CardStackView containerCardStack;

  @NonNull
  public final Toolbar toolbar;

  private FragmentTokinderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnAdd, @NonNull ImageButton btnBack, @NonNull ImageButton btnCancel, @NonNull ImageButton btnLike, @NonNull CartWidget cartView, @NonNull LinearLayout containerButtons, @NonNull CardStackView containerCardStack, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnLike = btnLike;
    this.cartView = cartView;
    this.containerButtons = containerButtons;
    this.containerCardStack = containerCardStack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTokinderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTokinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. Attaching is done separately, and
    // asking for it with a null parent fails.
    View root = inflater.inflate(R.layout.fragment_tokinder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTokinderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if btnLike and cartView are both absent, the search stops at btnLike and the
    // cart widget is never looked up.
    missingId: {
      id = R.id.btnAdd;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLike;
      ImageButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      // The cart widget is named cartView here, unlike cartWidget in the products list binding.
      id = R.id.cartView;
      CartWidget cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.containerButtons;
      LinearLayout containerButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerButtons == null) {
        break missingId;
      }

      id = R.id.containerCardStack;
      CardStackView containerCardStack = ViewBindings.findChildViewById(rootView, id);
      if (containerCardStack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentTokinderBinding((ConstraintLayout) rootView, btnAdd, btnBack, btnCancel, btnLike, cartView, containerButtons, containerCardStack, toolbar);
    }
    // Resolves the id recorded by the last lookup to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
