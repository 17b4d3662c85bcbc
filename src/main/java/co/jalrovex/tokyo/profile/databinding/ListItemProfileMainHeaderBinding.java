/*
 * Binds the list_item_profile_main_header layout: it holds its ConstraintLayout root and eight
 * child views as typed fields. Callers inflate through either overload or wrap an existing view
 * with bind. bind resolves all eight ids in a fixed order and constructs the holder only when
 * every one is found, so no field is ever null. The first missing id stops the lookup and is
 * reported by resource name in a NullPointerException. The root must be a ConstraintLayout, or the
 * cast before construction throws ClassCastException.
 */
package co.jalrovex.tokyo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jalrovex.tokyo.profile.R;
import co.jalrovex.tokyo.resources.TokyoImageView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Final holder whose fields are fixed at construction; instances come only from bind, either
 * directly or through inflate.
 */
public final class ListItemProfileMainHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnRankInfo;

    @NonNull
    public final ShimmerFrameLayout containerShimmerName;

    @NonNull
    public final ShimmerFrameLayout containerShimmerRank;

    @NonNull
    public final TokyoImageView ivAvatar;

    @NonNull
    public final LinearLayout rankContainer;

    @NonNull
    public final TextView tvCashback;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final TextView tvUserName;

    /**
     * Parameter order must match the order of the arguments passed in bind, because several
     * parameters share a type and the compiler cannot catch a swap. Swapping the two
     * ShimmerFrameLayout parameters, or any pair among the three TextView parameters, would still
     * compile but would attach each field to the wrong view.
     */
    private ListItemProfileMainHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnRankInfo, @NonNull ShimmerFrameLayout containerShimmerName,
            @NonNull ShimmerFrameLayout containerShimmerRank, @NonNull TokyoImageView ivAvatar,
            @NonNull LinearLayout rankContainer, @NonNull TextView tvCashback,
            @NonNull TextView tvRank, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.btnRankInfo = btnRankInfo;
        this.containerShimmerName = containerShimmerName;
        this.containerShimmerRank = containerShimmerRank;
        this.ivAvatar = ivAvatar;
        this.rankContainer = rankContainer;
        this.tvCashback = tvCashback;
        this.tvRank = tvRank;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemProfileMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemProfileMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's own root,
        // which bind then searches and casts. Attaching is done separately through addView, and
        // that call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_profile_main_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemProfileMainHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The checks run top to bottom, so when several views are missing only the first one is
        // reported. For example, if ivAvatar and tvRank are both absent, the break happens with id
        // equal to R.id.ivAvatar and the message names only that id.
        missingId: {
            id = R.id.btnRankInfo;
            ImageButton btnRankInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnRankInfo == null) {
                break missingId;
            }

            id = R.id.containerShimmerName;
            ShimmerFrameLayout containerShimmerName = ViewBindings.findChildViewById(rootView, id);
            if (containerShimmerName == null) {
                break missingId;
            }

            id = R.id.containerShimmerRank;
            ShimmerFrameLayout containerShimmerRank = ViewBindings.findChildViewById(rootView, id);
            if (containerShimmerRank == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            TokyoImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.rankContainer;
            LinearLayout rankContainer = ViewBindings.findChildViewById(rootView, id);
            if (rankContainer == null) {
                break missingId;
            }

            id = R.id.tvCashback;
            TextView tvCashback = ViewBindings.findChildViewById(rootView, id);
            if (tvCashback == null) {
                break missingId;
            }

            id = R.id.tvRank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a ConstraintLayout itself, not
            // merely something containing one.
            return new ListItemProfileMainHeaderBinding((ConstraintLayout) rootView, btnRankInfo,
                    containerShimmerName, containerShimmerRank, ivAvatar, rankContainer, tvCashback,
                    tvRank, tvUserName);
        }
        // getResourceName turns the numeric id into its readable package:type/entry name, so the
        // message names the view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
