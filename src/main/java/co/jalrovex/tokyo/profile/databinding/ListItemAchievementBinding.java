/*
 * Binds one achievement row of list_item_achievement: a CardView root holding an icon and name,
 * description and reward texts. A row is created through inflate, which inflates it unattached,
 * optionally adds it to the given parent, and hands the root to bind. bind can also wrap a row
 * inflated elsewhere. It finds the four children by id in order and constructs the binding only
 * when all are present; otherwise it throws, naming the first absent id.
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
import co.jalrovex.tokyo.resources.TokyoImageView;

/**
 * Typed views of list_item_achievement.
 */
public final class ListItemAchievementBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The lookup result is cast to TokyoImageView on assignment, so a view of another class under
     * this id throws ClassCastException.
     */
    @NonNull
    public final TokyoImageView ivIcon;

    @NonNull
    public final TextView tvAchievementName;

    @NonNull
    public final TextView tvAchievementDescription;

    @NonNull
    public final TextView tvAchievementReward;

    private ListItemAchievementBinding(@NonNull CardView rootView, @NonNull TokyoImageView ivIcon, @NonNull TextView tvAchievementName, @NonNull TextView tvAchievementDescription, @NonNull TextView tvAchievementReward) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvAchievementName = tvAchievementName;
        this.tvAchievementDescription = tvAchievementDescription;
        this.tvAchievementReward = tvAchievementReward;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemAchievementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached with a parent given keeps the parent's layout params for the card. It
        // still returns the card itself, which bind needs as its root.
        View root = inflater.inflate(R.layout.list_item_achievement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemAchievementBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its id name.
        int id;
        // Each lookup records its id before searching, so a break leaves id as the one that was
        // not found. Reaching the return means all four were found.
        missingId: {
            id = R.id.ivIcon;
            TokyoImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvAchievementName;
            TextView tvAchievementName = ViewBindings.findChildViewById(rootView, id);
            if (tvAchievementName == null) {
                break missingId;
            }

            id = R.id.tvAchievementDescription;
            TextView tvAchievementDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvAchievementDescription == null) {
                break missingId;
            }

            id = R.id.tvAchievementReward;
            TextView tvAchievementReward = ViewBindings.findChildViewById(rootView, id);
            if (tvAchievementReward == null) {
                break missingId;
            }

            // The root must be a CardView; the cast throws ClassCastException for any other root.
            return new ListItemAchievementBinding((CardView) rootView, ivIcon, tvAchievementName, tvAchievementDescription, tvAchievementReward);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
