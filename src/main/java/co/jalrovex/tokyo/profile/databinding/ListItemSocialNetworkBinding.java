/*
 * Binds the list_item_social_network layout: a CardView root and three children, one ImageView and
 * two TextViews. Callers get an instance from either inflate overload or from bind on an existing
 * view. bind checks the three ids in declaration order and constructs the holder only if all are
 * present, so no field is null. The first missing id ends the search and is reported in a
 * NullPointerException.
 */
package co.jalrovex.tokyo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.profile.R;

public final class ListItemSocialNetworkBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivSocialNetworkIcon;

    @NonNull
    public final TextView tvConnectionState;

    @NonNull
    public final TextView tvSocialNetworkName;

    /**
     * The two TextView parameters share a type, so their order must match the call in bind;
     * swapping them would compile and silently exchange the fields.
     */
    private ListItemSocialNetworkBinding(@NonNull CardView rootView,
            @NonNull ImageView ivSocialNetworkIcon, @NonNull TextView tvConnectionState,
            @NonNull TextView tvSocialNetworkName) {
        this.rootView = rootView;
        this.ivSocialNetworkIcon = ivSocialNetworkIcon;
        this.tvConnectionState = tvConnectionState;
        this.tvSocialNetworkName = tvSocialNetworkName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSocialNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSocialNetworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout root. A true attachToParent with
        // a null parent makes addView throw.
        View root = inflater.inflate(R.layout.list_item_social_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSocialNetworkBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null. If tvConnectionState is missing, tvSocialNetworkName is
        // never looked up, and the message names tvConnectionState.
        missingId: {
            id = R.id.ivSocialNetworkIcon;
            ImageView ivSocialNetworkIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSocialNetworkIcon == null) {
                break missingId;
            }

            id = R.id.tvConnectionState;
            TextView tvConnectionState = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectionState == null) {
                break missingId;
            }

            id = R.id.tvSocialNetworkName;
            TextView tvSocialNetworkName = ViewBindings.findChildViewById(rootView, id);
            if (tvSocialNetworkName == null) {
                break missingId;
            }

            // The cast requires the bound view to be a CardView, not a container that holds one.
            return new ListItemSocialNetworkBinding((CardView) rootView, ivSocialNetworkIcon,
                    tvConnectionState, tvSocialNetworkName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
