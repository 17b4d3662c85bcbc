/*
 * Binds the list_item_profile_main_social_networks layout, holding its CardView root and one
 * tvText child. Both inflate overloads route into bind. bind builds the holder only when tvText
 * exists under the root, and otherwise reports the missing id by resource name.
 */
package co.jalrovex.tokyo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.profile.R;

public final class ListItemProfileMainSocialNetworksBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvText;

    private ListItemProfileMainSocialNetworksBinding(@NonNull CardView rootView,
            @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemProfileMainSocialNetworksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemProfileMainSocialNetworksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the layout's root, not parent. That root
        // is what bind casts to CardView.
        View root = inflater.inflate(R.layout.list_item_profile_main_social_networks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemProfileMainSocialNetworksBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so that, after the break, the exception can name
        // exactly the id that was not found.
        missingId: {
            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // A root that is not a CardView throws ClassCastException here, even though tvText was
            // found.
            return new ListItemProfileMainSocialNetworksBinding((CardView) rootView, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
