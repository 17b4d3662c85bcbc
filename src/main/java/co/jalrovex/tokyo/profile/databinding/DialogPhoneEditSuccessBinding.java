/*
 * Gives typed access to the phone-change success dialog layout, which has one required view, the
 * understood button. inflate builds the tree and passes it to bind, which finds the button by id
 * and pairs it with the root LinearLayout. A missing button ends in a NullPointerException that
 * names its resource id.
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
 * Typed views of dialog_phone_edit_success.
 */
public final class DialogPhoneEditSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnUnderstood;

    private DialogPhoneEditSuccessBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnUnderstood) {
        this.rootView = rootView;
        this.btnUnderstood = btnUnderstood;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPhoneEditSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, for callers that place the view
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhoneEditSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand, so the returned root is the
        // layout's own root rather than the parent. A null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.dialog_phone_edit_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhoneEditSuccessBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its id name.
        int id;
        missingId: {
            id = R.id.btnUnderstood;
            MaterialButton btnUnderstood = ViewBindings.findChildViewById(rootView, id);
            if (btnUnderstood == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout.
            return new DialogPhoneEditSuccessBinding((LinearLayout) rootView, btnUnderstood);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
