/*
 * Binds the banner carousel's error row. inflate builds it, and bind finds the retry button first
 * and then the title text under the ConstraintLayout root. Callers get all the views or a
 * NullPointerException naming the first absent one.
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

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of list_item_promotion_carousel_error: the banner error text and its retry button.
 */
public final class ListItemPromotionCarouselErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Because the field is a MaterialButton, the layout's view with this id must be one; the
   * lookup's result is cast on assignment.
   */
  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final TextView tvTitle;

  private ListItemPromotionCarouselErrorBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnRetry, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPromotionCarouselErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPromotionCarouselErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the row, and a given parent only supplies layout
    // params. addView below runs for attachToParent true and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_promotion_carousel_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPromotionCarouselErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and throws ClassCastException otherwise.
      return new ListItemPromotionCarouselErrorBinding((ConstraintLayout) rootView, btnRetry, tvTitle);
    }
    // With the button present but the title absent, id is R.id.tvTitle here and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
