/*
 * Binds the categories error item, a retry MaterialButton and a title TextView under a
 * ConstraintLayout root. inflate builds R.layout.list_item_categories_error and calls bind on the
 * result. bind finds btnRetry first and tvTitle second. A missing child ends the search early with
 * a NullPointerException carrying its resource name. Otherwise bind returns a holder that only
 * stores the three view references.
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

public final class ListItemCategoriesErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final TextView tvTitle;

  private ListItemCategoriesErrorBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton btnRetry, @NonNull final TextView tvTitle) {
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
  public static ListItemCategoriesErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategoriesErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only takes layout params from parent. When
    // attachToParent is true, the view is added explicitly below, which fails if parent is null.
    View root = inflater.inflate(R.layout.list_item_categories_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCategoriesErrorBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing id is reported. If btnRetry is absent, tvTitle is never looked up,
    // because the break skips straight to the error path.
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after both
      // lookups succeed.
      return new ListItemCategoriesErrorBinding((ConstraintLayout) rootView, btnRetry, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
