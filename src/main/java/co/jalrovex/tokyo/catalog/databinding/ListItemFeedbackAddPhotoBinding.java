/*
 * Binds the add-photo item, whose root is itself an ImageButton with no child lookups. inflate
 * builds R.layout.list_item_feedback_add_photo and passes the result to bind. bind rejects null,
 * casts the root, and returns a holder exposing it through getRoot().
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.jalrovex.tokyo.catalog.R;

public final class ListItemFeedbackAddPhotoBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  private ListItemFeedbackAddPhotoBinding(@NonNull final ImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeedbackAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFeedbackAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. attachToParent true then adds
    // the view explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_feedback_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeedbackAddPhotoBinding bind(@NonNull View rootView) {
    // Without this check, a null view would be cast without error. The check makes null fail at
    // once, naming the rootView parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageButton fails this cast with ClassCastException.
    return new ListItemFeedbackAddPhotoBinding((ImageButton) rootView);
  }
}
