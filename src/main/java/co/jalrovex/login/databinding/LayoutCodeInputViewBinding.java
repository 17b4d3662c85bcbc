/*
 * Gives typed access to the four EditText boxes of the layout_code_input_view layout, whose root
 * must be a LinearLayout: inflate builds the tree and bind finds each box by id, returning them
 * together or throwing with the name of the first missing id.
 */
package co.jalrovex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.login.R;

/**
 * The four fields are declared in alphabetical order of their ids, not First, Second, Third,
 * Fourth; pick boxes by field name, never by position.
 */
public final class LayoutCodeInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText tvFirst;

  @NonNull
  public final EditText tvFourth;

  @NonNull
  public final EditText tvSecond;

  @NonNull
  public final EditText tvThird;

  /**
   * Argument order follows that field order, so tvFourth is the second parameter; swapping two
   * EditText arguments would still compile.
   */
  private LayoutCodeInputViewBinding(@NonNull LinearLayout rootView, @NonNull EditText tvFirst,
      @NonNull EditText tvFourth, @NonNull EditText tvSecond, @NonNull EditText tvThird) {
    this.rootView = rootView;
    this.tvFirst = tvFirst;
    this.tvFourth = tvFourth;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCodeInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCodeInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate, so bind receives this layout's root; asking to attach with a
    // null parent throws in addView below.
    View root = inflater.inflate(R.layout.layout_code_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCodeInputViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvFirst;
      EditText tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvFourth;
      EditText tvFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvFourth == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      EditText tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvThird;
      EditText tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout, even when all four boxes
      // were found.
      return new LayoutCodeInputViewBinding((LinearLayout) rootView, tvFirst, tvFourth, tvSecond,
          tvThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
