/*
 * Binds the achievements list header, a FrameLayout root with a single description text. inflate
 * builds the view unattached, adds it to the parent when attachToParent is true, and calls bind.
 * bind checks for the one child and returns the binding or throws naming the missing id.
 */
package co.jalrovex.tokyo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.jalrovex.tokyo.profile.R;

/**
 * Typed views of list_item_achievements_header.
 */
public final class ListItemAchievementsHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvDescription;

    private ListItemAchievementsHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemAchievementsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemAchievementsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here, even when the caller asked to attach. Adding by hand
        // afterwards makes inflate return the header itself rather than the parent.
        View root = inflater.inflate(R.layout.list_item_achievements_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemAchievementsHeaderBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its id name.
        int id;
        // With a single lookup, the break is taken only for a missing tvDescription, so the
        // message can only name that id.
        missingId: {
            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a FrameLayout.
            return new ListItemAchievementsHeaderBinding((FrameLayout) rootView, tvDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
