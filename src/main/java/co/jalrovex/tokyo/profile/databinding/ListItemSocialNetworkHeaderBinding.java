/*
 * Binds the list_item_social_network_header layout: a CardView root with one tvSocialNetworkName
 * child. inflate produces the view and passes it to bind, which returns a holder only after
 * finding that child by id. A missing child causes a NullPointerException naming the id.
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

public final class ListItemSocialNetworkHeaderBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvSocialNetworkName;

    private ListItemSocialNetworkHeaderBinding(@NonNull CardView rootView,
            @NonNull TextView tvSocialNetworkName) {
        this.rootView = rootView;
        this.tvSocialNetworkName = tvSocialNetworkName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSocialNetworkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSocialNetworkHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root. addView then
        // attaches it only on request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.list_item_social_network_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSocialNetworkHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Only one id is checked. If it is absent, the break skips construction and control
        // reaches the throw with id still set to R.id.tvSocialNetworkName.
        missingId: {
            id = R.id.tvSocialNetworkName;
            TextView tvSocialNetworkName = ViewBindings.findChildViewById(rootView, id);
            if (tvSocialNetworkName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CardView.
            return new ListItemSocialNetworkHeaderBinding((CardView) rootView, tvSocialNetworkName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
