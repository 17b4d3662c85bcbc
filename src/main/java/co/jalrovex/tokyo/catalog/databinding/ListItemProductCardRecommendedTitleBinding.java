/*
 * Binds a layout whose root is itself the title TextView, so bind needs no child lookups and only
 * wraps the given view.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.jalrovex.tokyo.catalog.R;

/**
 * Holds the view of list_item_product_card_recommended_title: the title over the recommended products.
 */
public final class ListItemProductCardRecommendedTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemProductCardRecommendedTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductCardRecommendedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductCardRecommendedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the call returns the inflated TextView, not the parent. addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_product_card_recommended_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductCardRecommendedTitleBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not checked at run time, so a null root is rejected
    // here with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ListItemProductCardRecommendedTitleBinding((TextView) rootView);
  }
}
