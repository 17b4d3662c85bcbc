/*
 * Ties the unavailable-present warning dialog layout to typed fields: inflate creates the views
 * and hands the root to bind, which looks up the content container, text and title views in that
 * order and stops at the first one missing. The root is a scrolling container, returned by
 * getRoot.
 */
package co.jalrovex.tokyo.advent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.advent.R;

/**
 * Holds the id-bearing views of dialog_unavailable_present_warning.xml; bind checks every lookup, so all fields are non-null.
 */
public final class DialogUnavailablePresentWarningBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private DialogUnavailablePresentWarningBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout contentContainer, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnavailablePresentWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no parent to resolve against and are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnavailablePresentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unavailable_present_warning, parent, false);
    // Adding happens after inflation with attaching off, so inflate always has the root view
    // itself to pass to bind; true here needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnavailablePresentWarningBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.contentContainer;
      // findChildViewById searches the views below rootView, not rootView itself.
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a NestedScrollView.
      return new DialogUnavailablePresentWarningBinding((NestedScrollView) rootView, contentContainer, tvText, tvTitle);
    }
    // For example, if tvText is absent, id still holds R.id.tvText here and tvTitle was never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
