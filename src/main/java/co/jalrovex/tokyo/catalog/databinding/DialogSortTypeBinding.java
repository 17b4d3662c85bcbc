/*
 * Binds the dialog_sort_type layout: a LinearLayout root with a RadioGroup and four RadioButtons
 * for sort modes. inflate builds the tree and passes its root to bind. bind finds the buttons and
 * then the group by id, and throws on the first one that is missing. Otherwise it returns a
 * binding whose fields all point into that tree.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;

public final class DialogSortTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbCheaperFirst;

  @NonNull
  public final RadioButton rbExpensiveFirst;

  @NonNull
  public final RadioButton rbPopularity;

  @NonNull
  public final RadioButton rbPosition;

  @NonNull
  public final RadioGroup rgSortModes;

  /**
   * The four RadioButton parameters share a type, so their order must match the call in bind. A
   * swap still compiles but wires a button to the wrong field.
   */
  private DialogSortTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbCheaperFirst, @NonNull RadioButton rbExpensiveFirst,
      @NonNull RadioButton rbPopularity, @NonNull RadioButton rbPosition,
      @NonNull RadioGroup rgSortModes) {
    this.rootView = rootView;
    this.rbCheaperFirst = rbCheaperFirst;
    this.rbExpensiveFirst = rbExpensiveFirst;
    this.rbPopularity = rbPopularity;
    this.rbPosition = rbPosition;
    this.rgSortModes = rgSortModes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so it returns the new root rather than parent, and bind needs that
    // root. addView below attaches instead, and fails if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_sort_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name, buttons first and rgSortModes last, and the
    // first missing one ends the block. Each button is searched from the root, so finding it does
    // not depend on its sitting inside the group.
    missingId: {
      id = R.id.rbCheaperFirst;
      RadioButton rbCheaperFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbCheaperFirst == null) {
        break missingId;
      }

      id = R.id.rbExpensiveFirst;
      RadioButton rbExpensiveFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbExpensiveFirst == null) {
        break missingId;
      }

      id = R.id.rbPopularity;
      RadioButton rbPopularity = ViewBindings.findChildViewById(rootView, id);
      if (rbPopularity == null) {
        break missingId;
      }

      id = R.id.rbPosition;
      RadioButton rbPosition = ViewBindings.findChildViewById(rootView, id);
      if (rbPosition == null) {
        break missingId;
      }

      id = R.id.rgSortModes;
      RadioGroup rgSortModes = ViewBindings.findChildViewById(rootView, id);
      if (rgSortModes == null) {
        break missingId;
      }

      return new DialogSortTypeBinding((LinearLayout) rootView, rbCheaperFirst, rbExpensiveFirst,
          rbPopularity, rbPosition, rgSortModes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
