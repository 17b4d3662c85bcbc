/*
 * Gives typed access to the two buttons of the add-sauces reminder dialog layout. Either inflate
 * overload builds the view tree and hands it to bind, which looks up every required child under
 * the root and only then constructs the instance. bind can also wrap a view inflated elsewhere.
 * Apart from its final view references the instance holds no state.
 */
package co.jalrovex.tokyo.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.cart.R;

import com.google.android.material.button.MaterialButton;

/**
 * Wrapper class for R.layout.dialog_add_sauces_reminder for the View Binding feature.
 */
public final class DialogAddSaucesReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialButton btnAddSauces;
  @NonNull
  public final MaterialButton btnContinue;

  private DialogAddSaucesReminderBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAddSauces, @NonNull MaterialButton btnContinue) {
    this.rootView = rootView;
    this.btnAddSauces = btnAddSauces;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddSaucesReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSaucesReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can give the root layout params that
    // match that parent. Attaching happens by hand below, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_add_sauces_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSaucesReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id searched last, so a break leaves the first missing one for the
    // message. With both buttons absent, only btnAddSauces is named.
    missingId: {
      id = R.id.btnAddSauces;
      MaterialButton btnAddSauces = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSauces == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      return new DialogAddSaucesReminderBinding((LinearLayout) rootView,
          btnAddSauces,
          btnContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
