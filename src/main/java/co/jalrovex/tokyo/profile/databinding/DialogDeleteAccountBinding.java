/*
 * Gives typed access to the delete-account dialog layout. inflate builds the view tree and passes
 * it to bind, which finds the cancel and done buttons by id and keeps them with the root
 * LinearLayout. Screens attach click listeners to the public button fields and use getRoot as the
 * dialog content.
 */
package co.jalrovex.tokyo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.jalrovex.tokyo.profile.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed views of dialog_delete_account: cancel and confirm.
 */
public final class DialogDeleteAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnDone;

    private DialogDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnDone) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout attributes are not applied against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. Attaching happens afterwards and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its id name.
        int id;
        missingId: {
            id = R.id.btnCancel;
            // The lookup order matters only for the error: if both buttons are missing, btnCancel
            // is the one reported.
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            return new DialogDeleteAccountBinding((LinearLayout) rootView, btnCancel, btnDone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
