/*
 * Binds the dialog_thanks_for_feedback layout under a ConstraintLayout root: two MaterialButtons
 * (btnDone and btnTips), an ImageView and two TextViews. inflate produces the tree and hands its
 * root to bind. bind resolves each view by id, throws on the first missing one, and otherwise
 * builds the binding. The fields are final, so one binding serves one tree.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;

import com.google.android.material.button.MaterialButton;

public final class DialogThanksForFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnTips;

  @NonNull
  public final ImageView ivFeedbackLogo;

  @NonNull
  public final TextView tvFeedbackInfo;

  @NonNull
  public final TextView tvFeedbackTitle;

  /**
   * btnDone and btnTips are same-typed neighbours, and so are tvFeedbackInfo and tvFeedbackTitle.
   * Swapping either pair in the call from bind would still compile, so keep the order as declared.
   */
  private DialogThanksForFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull MaterialButton btnTips,
      @NonNull ImageView ivFeedbackLogo, @NonNull TextView tvFeedbackInfo,
      @NonNull TextView tvFeedbackTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnTips = btnTips;
    this.ivFeedbackLogo = ivFeedbackLogo;
    this.tvFeedbackInfo = tvFeedbackInfo;
    this.tvFeedbackTitle = tvFeedbackTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThanksForFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThanksForFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the new root, not parent, and that root is
    // what bind needs. A non-null parent still supplies layout params. If attachToParent is true
    // with a null parent, it fails at addView.
    View root = inflater.inflate(R.layout.dialog_thanks_for_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThanksForFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnTips;
      MaterialButton btnTips = ViewBindings.findChildViewById(rootView, id);
      if (btnTips == null) {
        break missingId;
      }

      id = R.id.ivFeedbackLogo;
      ImageView ivFeedbackLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackLogo == null) {
        break missingId;
      }

      id = R.id.tvFeedbackInfo;
      TextView tvFeedbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackInfo == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTitle;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      return new DialogThanksForFeedbackBinding((ConstraintLayout) rootView, btnDone, btnTips,
          ivFeedbackLogo, tvFeedbackInfo, tvFeedbackTitle);
    }
    // Reached only through a break, with id set to the lookup that failed. For example, if btnTips
    // is absent, the lookup of btnDone succeeds, id becomes R.id.btnTips, and the message carries
    // that id's resource name. Later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
