/*
 * Binds the logout row, a FrameLayout root wrapping one MaterialButton. inflate creates the row
 * without attaching it, adds it to the parent when requested, and hands it to bind. bind finds the
 * button by id and returns the binding, or throws naming the id when the button is absent.
 */
package co.jalrovex.tokyo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.jalrovex.tokyo.profile.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed views of list_item_logout_button.
 */
public final class ListItemLogoutButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton btnLogout;

    private ListItemLogoutButtonBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnLogout) {
        this.rootView = rootView;
        this.btnLogout = btnLogout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemLogoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemLogoutButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached so that inflate returns the FrameLayout itself, which
        // bind casts as its root.
        View root = inflater.inflate(R.layout.list_item_logout_button, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false; otherwise addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLogoutButtonBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its id name.
        int id;
        // The block exits by break only when btnLogout is missing; otherwise it returns before any
        // message is built.
        missingId: {
            id = R.id.btnLogout;
            MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            return new ListItemLogoutButtonBinding((FrameLayout) rootView, btnLogout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
