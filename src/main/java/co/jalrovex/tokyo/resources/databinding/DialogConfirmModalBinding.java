/*
 * Binds R.layout.dialog_confirm_modal: a LinearLayout root and four required children. Both
 * inflate overloads end in bind, which looks up each id in a fixed order. It either returns a
 * binding whose final fields hold the views or throws for the first id it cannot find.
 */
package co.jalrovex.tokyo.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.resources.R;

import com.google.android.material.button.MaterialButton;

/**
 * Typed view references for R.layout.dialog_confirm_modal: picture, title, caption and one button.
 */
public final class DialogConfirmModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvTitle;

  private DialogConfirmModalBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDone, @NonNull ImageView ivImage, @NonNull TextView tvCaption, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivImage = ivImage;
    this.tvCaption = tvCaption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmModalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the root, so its layout_ size
    // attributes take effect only when a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so root stays the layout's own LinearLayout. An attaching
    // inflate would return parent instead, which the cast in bind could not accept.
    View root = inflater.inflate(R.layout.dialog_confirm_modal, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmModalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first view not found. For
    // example, if tvCaption is absent, btnDone and ivImage pass and the message names tvCaption.
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogConfirmModalBinding((LinearLayout) rootView, btnDone, ivImage, tvCaption, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
