/*
 * Holds typed references to the views of the list_item_new_order_feedback layout: a CardView root
 * with a rate button, an emoji image and two text views. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated view to bind. Both paths end in bind,
 * which looks up each child by id and only then calls the private constructor. If any of the four
 * ids is absent, no binding is built and a NullPointerException naming that id is thrown instead.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;

import com.google.android.material.button.MaterialButton;

public final class ListItemNewOrderFeedbackBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnRateOrder;

  @NonNull
  public final ImageView ivEmojiRate;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvTitle;

  private ListItemNewOrderFeedbackBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnRateOrder, @NonNull ImageView ivEmojiRate,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRateOrder = btnRateOrder;
    this.ivEmojiRate = ivEmojiRate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewOrderFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout params for the root, so the layout_*
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewOrderFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so the root gets layout params that suit that parent. Attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_new_order_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewOrderFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, so id always holds the first missing
    // view's id. For example, if ivEmojiRate and tvTitle are both absent, the error names
    // ivEmojiRate.
    missingId: {
      id = R.id.btnRateOrder;
      MaterialButton btnRateOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnRateOrder == null) {
        break missingId;
      }

      id = R.id.ivEmojiRate;
      ImageView ivEmojiRate = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiRate == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a CardView gives a
      // ClassCastException here rather than the missing-id error.
      return new ListItemNewOrderFeedbackBinding((CardView) rootView, btnRateOrder, ivEmojiRate,
          tvOrderNumber, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
