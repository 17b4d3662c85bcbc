/*
 * Gives typed access to the eight required views of the dialog_login_phone layout, among them the
 * phone field with its enclosing input layout, the privacy-policy checkbox and text, and a
 * progress bar. inflate builds the tree and hands its root to bind, which finds each child by id,
 * stops at the first one absent and throws with that id's resource name; otherwise it returns a
 * holder of all eight whose fields never change.
 */
package co.jalrovex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.login.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Fields are final and set once in the private constructor, so a binding always refers to the same
 * view objects that were in the tree when it was bound.
 */
public final class DialogLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSendCode;

  @NonNull
  public final CheckBox cbPrivacyPolicy;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final ProgressBar pbSendCode;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogLoginPhoneBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSendCode, @NonNull CheckBox cbPrivacyPolicy,
      @NonNull TextInputEditText etPhone, @NonNull ProgressBar pbSendCode,
      @NonNull TextInputLayout tilPhone, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.cbPrivacyPolicy = cbPrivacyPolicy;
    this.etPhone = etPhone;
    this.pbSendCode = pbSendCode;
    this.tilPhone = tilPhone;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's root, not the parent;
    // the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_login_phone, parent, false);
    // Requires a non-null parent when true, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order is fixed and alphabetical by id name, so with btnSendCode and tvTitle both
      // absent the exception names btnSendCode.
      id = R.id.btnSendCode;
      MaterialButton btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.cbPrivacyPolicy;
      CheckBox cbPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.pbSendCode;
      ProgressBar pbSendCode = ViewBindings.findChildViewById(rootView, id);
      if (pbSendCode == null) {
        break missingId;
      }

      // tilPhone and etPhone are found separately by their own ids; nothing here checks that one
      // sits inside the other.
      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ScrollView or the cast throws ClassCastException, even after every
      // child was found.
      return new DialogLoginPhoneBinding((ScrollView) rootView, btnSendCode, cbPrivacyPolicy,
          etPhone, pbSendCode, tilPhone, tvPrivacyPolicy, tvSubtitle, tvTitle);
    }
    // Reached only through a break, with id still holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
