/*
 * Binds the list_item_spinner_selected layout, holding its ConstraintLayout root and three
 * children: ivDropdown, tvHint and tvText. Either inflate overload leads into bind, which resolves
 * the three ids in order and constructs the holder only when all are found. The first missing id
 * is reported by resource name, and a root of any other type than ConstraintLayout fails the cast.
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

public final class ListItemSpinnerSelectedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDropdown;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvText;

    private ListItemSpinnerSelectedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDropdown, @NonNull TextView tvHint, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.ivDropdown = ivDropdown;
        this.tvHint = tvHint;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root rather than parent because attachToRoot is false. Attaching is a
        // separate addView call that needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_spinner_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSpinnerSelectedBinding bind(@NonNull View rootView) {
        int id;
        // Order decides what gets reported. For example, if tvHint and tvText are both missing,
        // the break comes while id equals R.id.tvHint, so only tvHint appears in the message.
        missingId: {
            id = R.id.ivDropdown;
            ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
            if (ivDropdown == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // tvHint and tvText are both TextViews, so their order here must match the
            // constructor, or the fields would silently point at each other's views.
            return new ListItemSpinnerSelectedBinding((ConstraintLayout) rootView, ivDropdown,
                    tvHint, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
