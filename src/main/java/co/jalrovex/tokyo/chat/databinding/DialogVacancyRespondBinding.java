/*
 * Holds typed references to the views of the dialog_vacancy_respond layout: its LinearLayout root,
 * a done button and a subtitle text. The inflate overloads inflate the layout, add it to a parent
 * only when asked, and pass the root to bind. bind finds each child by id and either builds the
 * holder or throws, naming the first view it could not find.
 */
package co.jalrovex.tokyo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.jalrovex.tokyo.chat.R;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class DialogVacancyRespondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final TextView tvSubtitle;

  private DialogVacancyRespondBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDone, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVacancyRespondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVacancyRespondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // that root is what bind must receive; attaching is then done by addView.
    View root = inflater.inflate(R.layout.dialog_vacancy_respond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVacancyRespondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the missing view
      // when the error message is built.
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new DialogVacancyRespondBinding((LinearLayout) rootView, btnDone, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
