/*
 * Gives typed access to the seventeen views of the dialog_order_feedback layout, under a
 * NestedScrollView root. inflate creates the tree and passes its root to bind. bind resolves each
 * view by id in a fixed order and stops at the first one that is absent. Only when all are found
 * does it build the binding through the private constructor. The fields are final and set once, so
 * a binding always reflects the tree it was bound to; a fresh tree needs a new call to bind.
 */
package co.jalrovex.tokyo.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.catalog.R;
import co.jalrovex.tokyo.resources.ui.FeipFlow;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogOrderFeedbackBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAddPhoto;

  @NonNull
  public final CheckBox cbCall;

  @NonNull
  public final ConstraintLayout chipsContainer;

  @NonNull
  public final FeipFlow chipsFlow;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextInputEditText etComment;

  /**
   * The five star images are declared in alphabetical order of their names, so Fifth comes before
   * First. Their order here says nothing about star rank.
   */
  @NonNull
  public final ImageView ivStarFifth;

  @NonNull
  public final ImageView ivStarFirst;

  @NonNull
  public final ImageView ivStarFourth;

  @NonNull
  public final ImageView ivStarSecond;

  @NonNull
  public final ImageView ivStarThird;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EpoxyRecyclerView rvPhotos;

  @NonNull
  public final TextInputLayout tilFeedback;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvRatingName;

  @NonNull
  public final TextView tvTitle;

  /**
   * All eighteen parameters are positional, and several share a type, such as the five ImageView
   * stars and the three TextViews. Swapping two of them still compiles, so the argument list in
   * bind must keep this exact order.
   */
  private DialogOrderFeedbackBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAddPhoto, @NonNull CheckBox cbCall,
      @NonNull ConstraintLayout chipsContainer, @NonNull FeipFlow chipsFlow,
      @NonNull ConstraintLayout contentContainer, @NonNull TextInputEditText etComment,
      @NonNull ImageView ivStarFifth, @NonNull ImageView ivStarFirst,
      @NonNull ImageView ivStarFourth, @NonNull ImageView ivStarSecond,
      @NonNull ImageView ivStarThird, @NonNull ProgressBar progress,
      @NonNull EpoxyRecyclerView rvPhotos, @NonNull TextInputLayout tilFeedback,
      @NonNull TextView tvInfo, @NonNull TextView tvRatingName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddPhoto = btnAddPhoto;
    this.cbCall = cbCall;
    this.chipsContainer = chipsContainer;
    this.chipsFlow = chipsFlow;
    this.contentContainer = contentContainer;
    this.etComment = etComment;
    this.ivStarFifth = ivStarFifth;
    this.ivStarFirst = ivStarFirst;
    this.ivStarFourth = ivStarFourth;
    this.ivStarSecond = ivStarSecond;
    this.ivStarThird = ivStarThird;
    this.progress = progress;
    this.rvPhotos = rvPhotos;
    this.tilFeedback = tilFeedback;
    this.tvInfo = tvInfo;
    this.tvRatingName = tvRatingName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the new root instead of parent, and
    // bind needs that root. A given parent still supplies layout params, and the addView below
    // does the attaching. If attachToParent is true while parent is null, it fails at addView.
    View root = inflater.inflate(R.layout.dialog_order_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup break straight to the error path, with id still
    // holding the view that was missing. Reaching the return inside the block means every lookup
    // succeeded.
    missingId: {
      id = R.id.btnAddPhoto;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // assignment casts to MaterialButton, so a view of another type with this id throws
      // ClassCastException instead.
      MaterialButton btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.cbCall;
      CheckBox cbCall = ViewBindings.findChildViewById(rootView, id);
      if (cbCall == null) {
        break missingId;
      }

      id = R.id.chipsContainer;
      ConstraintLayout chipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipsContainer == null) {
        break missingId;
      }

      id = R.id.chipsFlow;
      FeipFlow chipsFlow = ViewBindings.findChildViewById(rootView, id);
      if (chipsFlow == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.etComment;
      TextInputEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivStarFifth;
      ImageView ivStarFifth = ViewBindings.findChildViewById(rootView, id);
      if (ivStarFifth == null) {
        break missingId;
      }

      id = R.id.ivStarFirst;
      ImageView ivStarFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivStarFirst == null) {
        break missingId;
      }

      id = R.id.ivStarFourth;
      ImageView ivStarFourth = ViewBindings.findChildViewById(rootView, id);
      if (ivStarFourth == null) {
        break missingId;
      }

      id = R.id.ivStarSecond;
      ImageView ivStarSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivStarSecond == null) {
        break missingId;
      }

      id = R.id.ivStarThird;
      ImageView ivStarThird = ViewBindings.findChildViewById(rootView, id);
      if (ivStarThird == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      EpoxyRecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tilFeedback;
      TextInputLayout tilFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tilFeedback == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvRatingName;
      TextView tvRatingName = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so binding a view of another type throws
      // ClassCastException here, even after every child was found.
      return new DialogOrderFeedbackBinding((NestedScrollView) rootView, btnAddPhoto, cbCall,
          chipsContainer, chipsFlow, contentContainer, etComment, ivStarFifth, ivStarFirst,
          ivStarFourth, ivStarSecond, ivStarThird, progress, rvPhotos, tilFeedback, tvInfo,
          tvRatingName, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a layout
    // without the comment field breaks out with id equal to R.id.etComment, and the message names
    // that id. Views after the first missing one are never checked, so only one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
