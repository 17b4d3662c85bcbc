/*
 * Gives typed access to the order time selection layout. It holds two radio buttons for nearest or
 * specific time, day and time text fields, two overlay views, availability messages and notes, a
 * Group, a scroll view, an error layout, a progress bar and a done button with its container.
 * inflate creates the tree and hands it to bind. bind looks up all seventeen children in field
 * order, wraps the error include in its own binding and throws on the first one missing. The
 * holder only stores final references and does not tie the radio buttons, fields or overlays
 * together.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;
import co.jalrovex.tokyo.resources.databinding.LayoutEmptyErrorBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Wrapper class for R.layout.fragment_place_order_time_selection for the View Binding feature.
 */
public final class FragmentPlaceOrderTimeSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final MaterialButton btnDone;
  @NonNull
  public final FrameLayout containerDone;
  /**
   * Despite its name, this field is a binding of the shared error layout, not a container view.
   * Its root view comes from containerError.getRoot().
   */
  @NonNull
  public final LayoutEmptyErrorBinding containerError;
  /**
   * etDay and etTime share the type TextInputEditText, so only their ids tell them apart.
   */
  @NonNull
  public final TextInputEditText etDay;
  @NonNull
  public final TextInputEditText etTime;
  /**
   * A ConstraintLayout Group has no children of its own. Changing its visibility applies to the
   * views it references in the layout, so hiding it hides those views together.
   */
  @NonNull
  public final Group groupTimeSelection;
  @NonNull
  public final ProgressBar progressBar;
  /**
   * bind does nothing to link the two radio buttons, so whether checking one clears the other
   * depends on the layout or the caller.
   */
  @NonNull
  public final RadioButton rbNearestTime;
  @NonNull
  public final RadioButton rbSpecificTime;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final Toolbar toolbar;
  /**
   * These four TextViews follow one another in alphabetical order of their ids and share one type.
   * Their order in the constructor and in bind must therefore match exactly.
   */
  @NonNull
  public final TextView tvNearestTimeAvailabilityMessage;
  @NonNull
  public final TextView tvSoonTimeNote;
  @NonNull
  public final TextView tvSpecificTimeAvailabilityMessage;
  @NonNull
  public final TextView tvSpecificTimeNote;
  /**
   * Both overlays are plain Views, found like any other child, and nothing here gives them
   * listeners.
   */
  @NonNull
  public final View viewDateOverlay;
  @NonNull
  public final View viewTimeOverlay;

  /**
   * Eighteen parameters, many of them with repeated types: four TextViews, two TextInputEditTexts,
   * two RadioButtons and two Views. An argument swap in bind would therefore compile and bind the
   * wrong view.
   */
  private FragmentPlaceOrderTimeSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDone, @NonNull FrameLayout containerDone, @NonNull LayoutEmptyErrorBinding containerError, @NonNull TextInputEditText etDay, @NonNull TextInputEditText etTime, @NonNull Group groupTimeSelection, @NonNull ProgressBar progressBar, @NonNull RadioButton rbNearestTime, @NonNull RadioButton rbSpecificTime, @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar, @NonNull TextView tvNearestTimeAvailabilityMessage, @NonNull TextView tvSoonTimeNote, @NonNull TextView tvSpecificTimeAvailabilityMessage, @NonNull TextView tvSpecificTimeNote, @NonNull View viewDateOverlay, @NonNull View viewTimeOverlay) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.containerDone = containerDone;
    this.containerError = containerError;
    this.etDay = etDay;
    this.etTime = etTime;
    this.groupTimeSelection = groupTimeSelection;
    this.progressBar = progressBar;
    this.rbNearestTime = rbNearestTime;
    this.rbSpecificTime = rbSpecificTime;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvNearestTimeAvailabilityMessage = tvNearestTimeAvailabilityMessage;
    this.tvSoonTimeNote = tvSoonTimeNote;
    this.tvSpecificTimeAvailabilityMessage = tvSpecificTimeAvailabilityMessage;
    this.tvSpecificTimeNote = tvSpecificTimeNote;
    this.viewDateOverlay = viewDateOverlay;
    this.viewTimeOverlay = viewTimeOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceOrderTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceOrderTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The manual addView below means bind always
    // receives the inflated root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_place_order_time_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceOrderTimeSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The search stops at the first child not found and leaves id on it. For example, with only
    // viewTimeOverlay absent, all sixteen earlier lookups succeed and the message names
    // viewTimeOverlay.
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.containerDone;
      FrameLayout containerDone = ViewBindings.findChildViewById(rootView, id);
      if (containerDone == null) {
        break missingId;
      }

      id = R.id.containerError;
      View containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }
      // The error layout's bind runs here, before etDay is searched, so it happens in the middle
      // of the lookup sequence.
      LayoutEmptyErrorBinding binding_containerError = LayoutEmptyErrorBinding.bind(containerError);

      id = R.id.etDay;
      TextInputEditText etDay = ViewBindings.findChildViewById(rootView, id);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.etTime;
      TextInputEditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.groupTimeSelection;
      Group groupTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (groupTimeSelection == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rbNearestTime;
      RadioButton rbNearestTime = ViewBindings.findChildViewById(rootView, id);
      if (rbNearestTime == null) {
        break missingId;
      }

      id = R.id.rbSpecificTime;
      RadioButton rbSpecificTime = ViewBindings.findChildViewById(rootView, id);
      if (rbSpecificTime == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNearestTimeAvailabilityMessage;
      TextView tvNearestTimeAvailabilityMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNearestTimeAvailabilityMessage == null) {
        break missingId;
      }

      id = R.id.tvSoonTimeNote;
      TextView tvSoonTimeNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSoonTimeNote == null) {
        break missingId;
      }

      id = R.id.tvSpecificTimeAvailabilityMessage;
      TextView tvSpecificTimeAvailabilityMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificTimeAvailabilityMessage == null) {
        break missingId;
      }

      id = R.id.tvSpecificTimeNote;
      TextView tvSpecificTimeNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificTimeNote == null) {
        break missingId;
      }

      id = R.id.viewDateOverlay;
      View viewDateOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewDateOverlay == null) {
        break missingId;
      }

      id = R.id.viewTimeOverlay;
      View viewTimeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeOverlay == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly, with binding_containerError in the slot of
      // the containerError field.
      return new FragmentPlaceOrderTimeSelectionBinding((ConstraintLayout) rootView,
          btnDone,
          containerDone,
          binding_containerError,
          etDay,
          etTime,
          groupTimeSelection,
          progressBar,
          rbNearestTime,
          rbSpecificTime,
          scrollView,
          toolbar,
          tvNearestTimeAvailabilityMessage,
          tvSoonTimeNote,
          tvSpecificTimeAvailabilityMessage,
          tvSpecificTimeNote,
          viewDateOverlay,
          viewTimeOverlay);
    }
    // Only this one id reaches the message, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
