/*
 * Binds the list_item_profile_main_section_header layout: a FrameLayout root with a single tvTitle
 * child. inflate creates the view, optionally adds it to a parent, and hands it to bind. bind
 * returns a holder only when tvTitle is found under the root; otherwise it throws a
 * NullPointerException naming the id.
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

public final class ListItemProfileMainSectionHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvTitle;

    private ListItemProfileMainSectionHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemProfileMainSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemProfileMainSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true but parent null, addView throws NullPointerException. The root
        // is still inflated first, so parent-derived layout params apply when a parent is given.
        View root = inflater.inflate(R.layout.list_item_profile_main_section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemProfileMainSectionHeaderBinding bind(@NonNull View rootView) {
        int id;
        // With one required child, the labelled block has a single exit. A missing tvTitle skips
        // the return and falls through to the exception below.
        missingId: {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new ListItemProfileMainSectionHeaderBinding((FrameLayout) rootView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
