/*
 * Ties the advent welcome dialog layout to typed fields: inflate builds the view tree and passes
 * its root to bind, which finds the two buttons and the image by id and either returns the holder
 * or throws for the first view it cannot find. Callers reach the parts through the public fields
 * and the whole tree through getRoot.
 */
package co.jalrovex.tokyo.advent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.advent.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the id-bearing views of dialog_advent_welcome.xml; bind checks every lookup, so all fields are non-null.
 */
public final class DialogAdventWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGoToCalendar;

  @NonNull
  public final MaterialButton btnPromotionsTerms;

  @NonNull
  public final ShapeableImageView ivAdventWelcome;

  /**
   * Private, so bind is the only way to get an instance and every field has passed its lookup.
   */
  private DialogAdventWelcomeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnGoToCalendar, @NonNull MaterialButton btnPromotionsTerms, @NonNull ShapeableImageView ivAdventWelcome) {
    this.rootView = rootView;
    this.btnGoToCalendar = btnGoToCalendar;
    this.btnPromotionsTerms = btnPromotionsTerms;
    this.ivAdventWelcome = ivAdventWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdventWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdventWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind runs on this root; the parent, when given, only
    // lends layout parameters, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_advent_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdventWelcomeBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view is reported by name.
    int id;
    // Any break jumps past the return to the throw below; falling through all three checks returns
    // the holder.
    missingId: {
      id = R.id.btnGoToCalendar;
      MaterialButton btnGoToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToCalendar == null) {
        break missingId;
      }

      id = R.id.btnPromotionsTerms;
      MaterialButton btnPromotionsTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnPromotionsTerms == null) {
        break missingId;
      }

      id = R.id.ivAdventWelcome;
      ShapeableImageView ivAdventWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ivAdventWelcome == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new DialogAdventWelcomeBinding((LinearLayout) rootView, btnGoToCalendar, btnPromotionsTerms, ivAdventWelcome);
    }
    // getResourceName gives the full name, e.g. package:id/ivAdventWelcome, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
