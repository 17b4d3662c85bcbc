/*
 * Binds the list_item_profile_main_section layout, holding its ConstraintLayout root with the
 * ivArrow and tvTitle children as typed fields. inflate builds the view and passes it to bind, and
 * bind can also wrap a view inflated elsewhere. Either path builds the holder only after both
 * children are found.
 */
package co.jalrovex.tokyo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.profile.R;

public final class ListItemProfileMainSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvTitle;

    private ListItemProfileMainSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivArrow, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemProfileMainSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemProfileMainSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root itself rather than parent, because attachToRoot is false.
        // Attaching afterwards via addView requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_profile_main_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemProfileMainSectionBinding bind(@NonNull View rootView) {
        int id;
        // ivArrow is checked before tvTitle. If both are missing, the message names ivArrow, since
        // the break leaves id at its value.
        missingId: {
            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root passed in is a ConstraintLayout.
            return new ListItemProfileMainSectionBinding((ConstraintLayout) rootView, ivArrow, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
