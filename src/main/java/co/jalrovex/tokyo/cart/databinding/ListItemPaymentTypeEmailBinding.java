/*
 * Binds the email row of the payment list item, whose root is a TextInputLayout that is also
 * exposed as tilEmail. Only etEmail is looked up, so bind either returns a binding holding the
 * root twice plus the edit text, or throws naming etEmail.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Wrapper class for R.layout.list_item_payment_type_email for the View Binding feature.
 */
public final class ListItemPaymentTypeEmailBinding implements ViewBinding {

  private final TextInputLayout rootView;

  public final TextInputEditText etEmail;
  public final TextInputLayout tilEmail;

  private ListItemPaymentTypeEmailBinding(TextInputLayout rootView, TextInputEditText etEmail,
      TextInputLayout tilEmail) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.tilEmail = tilEmail;
  }

  @Override
  public TextInputLayout getRoot() {
    return rootView;
  }

  public static ListItemPaymentTypeEmailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemPaymentTypeEmailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_payment_type_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemPaymentTypeEmailBinding bind(View rootView) {
    // With a single lookup there is no labelled block: the null check throws at once, using the
    // resource name of R.id.etEmail in the message.
    int id = R.id.etEmail;
    TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
    if (etEmail == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a root of the wrong type is reported only when etEmail
    // was found; otherwise the missing view exception is thrown first.
    TextInputLayout tilEmail = (TextInputLayout) rootView;

    return new ListItemPaymentTypeEmailBinding((TextInputLayout) rootView, etEmail, tilEmail);
  }
}
