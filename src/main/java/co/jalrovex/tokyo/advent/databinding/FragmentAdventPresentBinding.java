/*
 * Ties the advent present screen layout to typed fields: the toolbar, progress bar, image, action
 * button, a content container and several text views. inflate builds the tree and hands its root
 * to bind, which checks eleven ids in a fixed order and stops at the first missing one; only when
 * all are found is the holder built. getRoot returns the LinearLayout root for attaching to the
 * screen.
 */
package co.jalrovex.tokyo.advent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.core.ui.widget.FeipImageView;
import co.jalrovex.tokyo.advent.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the id-bearing views of fragment_advent_present.xml; bind checks every lookup, so all fields are non-null.
 */
public final class FragmentAdventPresentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final FeipImageView ivImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConditions;

  @NonNull
  public final TextView tvDiscountPercentage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPromocode;

  @NonNull
  public final TextView tvValue;

  /**
   * Private: bind is the only caller, so every field it stores has been found.
   */
  private FragmentAdventPresentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAction, @NonNull LinearLayout containerContent, @NonNull FeipImageView ivImage, @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull TextView tvConditions, @NonNull TextView tvDiscountPercentage, @NonNull TextView tvName, @NonNull TextView tvOldPrice, @NonNull TextView tvPromocode, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.containerContent = containerContent;
    this.ivImage = ivImage;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvConditions = tvConditions;
    this.tvDiscountPercentage = tvDiscountPercentage;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPromocode = tvPromocode;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdventPresentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are ignored; use the three-argument form to
    // keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdventPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so root is the inflated layout itself rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_advent_present, parent, false);
    // Attaching is done here instead; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdventPresentBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view is reported by name.
    int id;
    // The checks run in field order; a break from any of them skips the constructor call and lands
    // on the throw.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.containerContent;
      LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.ivImage;
      FeipImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvConditions;
      TextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercentage;
      TextView tvDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercentage == null) {
        break missingId;
      }

      // Example: with tvName absent, the block exits here with id equal to R.id.tvName, and
      // tvOldPrice, tvPromocode and tvValue are never looked up.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPromocode;
      TextView tvPromocode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromocode == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; reaching this line means
      // all eleven lookups succeeded.
      return new FragmentAdventPresentBinding((LinearLayout) rootView, btnAction, containerContent, ivImage, progressBar, toolbar, tvConditions, tvDiscountPercentage, tvName, tvOldPrice, tvPromocode, tvValue);
    }
    // Turns the int id into its resource name, in a package:id/tvName form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
