/*
 * Holds the typed reference to the slide picture in the list item layout. Inflate builds the tree,
 * and bind looks up the image view by id, either returning a binding or throwing with the id's
 * name.
 */
package co.jalrovex.tokyo.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.jalrovex.tokyo.onboarding.R;
import co.jalrovex.tokyo.resources.TokyoImageView;

/**
 * Typed views of list_item_onboarding: the slide picture.
 */
public final class ListItemOnboardingBinding implements ViewBinding {
    /**
     * The root of the item layout. Bind casts the given view to FrameLayout, so a root of another
     * type fails with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TokyoImageView ivImage;

    private ListItemOnboardingBinding(@NonNull FrameLayout rootView, @NonNull TokyoImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here. attachToParent decides separately
        // whether the root is added to it.
        View root = inflater.inflate(R.layout.list_item_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemOnboardingBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its id name.
        int id;
        // Breaking out of this block skips the return and reaches the throw with id still set to
        // R.id.ivImage, the one view looked up.
        missingId: {
            id = R.id.ivImage;
            TokyoImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            return new ListItemOnboardingBinding((FrameLayout) rootView, ivImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
