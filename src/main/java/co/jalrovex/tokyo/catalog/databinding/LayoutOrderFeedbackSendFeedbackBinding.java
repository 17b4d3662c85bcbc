/*
 * Binds the order feedback send layout: a ConstraintLayout root holding a MaterialButton and a
 * ProgressBar. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * each required child by id and either returns an instance holding the views or throws if one is
 * absent. Callers keep the binding and reach the views through its final fields, with getRoot
 * giving the view to place on screen.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;

import com.google.android.material.button.MaterialButton;

public final class LayoutOrderFeedbackSendFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSendOrderFeedback;

  @NonNull
  public final ProgressBar pbSend;

  private LayoutOrderFeedbackSendFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSendOrderFeedback, @NonNull ProgressBar pbSend) {
    this.rootView = rootView;
    this.btnSendOrderFeedback = btnSendOrderFeedback;
    this.pbSend = pbSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderFeedbackSendFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderFeedbackSendFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so a non-null parent only supplies layout params.
    // Attaching is done separately so that root, not the parent, is what gets bound. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_order_feedback_send_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderFeedbackSendFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the first view not
    // found. For example, if the button is found but pbSend is not, the exception names the pbSend
    // resource.
    missingId: {
      id = R.id.btnSendOrderFeedback;
      MaterialButton btnSendOrderFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOrderFeedback == null) {
        break missingId;
      }

      id = R.id.pbSend;
      ProgressBar pbSend = ViewBindings.findChildViewById(rootView, id);
      if (pbSend == null) {
        break missingId;
      }

      // The cast requires the inflated or passed-in root to be a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new LayoutOrderFeedbackSendFeedbackBinding((ConstraintLayout) rootView,
          btnSendOrderFeedback, pbSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
