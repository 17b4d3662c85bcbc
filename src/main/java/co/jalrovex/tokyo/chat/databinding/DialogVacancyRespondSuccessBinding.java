/*
 * Holds typed references for the dialog_vacancy_respond_success layout: a LinearLayout root with
 * one done button. inflate inflates the layout detached, adds it to the parent only on request,
 * and passes the root to bind. bind looks up the button by id and throws a NullPointerException
 * carrying the id's resource name if it is absent.
 */
package co.jalrovex.tokyo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.jalrovex.tokyo.chat.R;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class DialogVacancyRespondSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  private DialogVacancyRespondSuccessBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDone) {
    this.rootView = rootView;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVacancyRespondSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the view is inflated detached and never added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVacancyRespondSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vacancy_respond_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVacancyRespondSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new DialogVacancyRespondSuccessBinding((LinearLayout) rootView, btnDone);
    }
    // Reached only through the break, so id holds R.id.btnDone, the single view this layout
    // checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
