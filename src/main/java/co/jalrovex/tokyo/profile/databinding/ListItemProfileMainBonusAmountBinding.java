/*
 * Inflates or wraps the list_item_profile_main_bonus_amount layout and keeps typed references to
 * its CardView root and five child views, so callers reach them as fields instead of searching the
 * view tree. Both inflate overloads end in bind. bind looks up every child by id and only then
 * calls the private constructor, so each instance it returns has all fields set. A missing child
 * makes bind throw before any object is built, and a root that is not a CardView fails the cast in
 * bind.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Immutable holder: the class is final, every field is final and set once, and the only way to get
 * an instance is through bind.
 */
public final class ListItemProfileMainBonusAmountBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MaterialButton btnTransactionHistory;

    @NonNull
    public final ShimmerFrameLayout containerShimmerBonusAmount;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final TextView tvBonusAmount;

    @NonNull
    public final TextView tvBonusDescription;

    private ListItemProfileMainBonusAmountBinding(@NonNull CardView rootView,
            @NonNull MaterialButton btnTransactionHistory,
            @NonNull ShimmerFrameLayout containerShimmerBonusAmount, @NonNull ImageView ivQrCode,
            @NonNull TextView tvBonusAmount, @NonNull TextView tvBonusDescription) {
        this.rootView = rootView;
        this.btnTransactionHistory = btnTransactionHistory;
        this.containerShimmerBonusAmount = containerShimmerBonusAmount;
        this.ivQrCode = ivQrCode;
        this.tvBonusAmount = tvBonusAmount;
        this.tvBonusDescription = tvBonusDescription;
    }

    /**
     * Narrows the View return type of the ViewBinding interface to CardView, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflated root gets no layout params from a container and is left
     * unattached.
     */
    @NonNull
    public static ListItemProfileMainBonusAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemProfileMainBonusAmountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because inflate would otherwise return parent instead of the
        // inflated root that bind needs, while a non-null parent still supplies layout params.
        // With attachToParent true, parent must not be null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.list_item_profile_main_bonus_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemProfileMainBonusAmountBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id last tried, so after a break it names the first child not found.
        // For example, if ivQrCode is absent, the exception message ends with the resource name
        // for R.id.ivQrCode, in package:id/ivQrCode form, and later ids are never checked.
        missingId: {
            id = R.id.btnTransactionHistory;
            MaterialButton btnTransactionHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnTransactionHistory == null) {
                break missingId;
            }

            id = R.id.containerShimmerBonusAmount;
            ShimmerFrameLayout containerShimmerBonusAmount = ViewBindings.findChildViewById(rootView, id);
            if (containerShimmerBonusAmount == null) {
                break missingId;
            }

            id = R.id.ivQrCode;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.tvBonusAmount;
            TextView tvBonusAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvBonusAmount == null) {
                break missingId;
            }

            id = R.id.tvBonusDescription;
            TextView tvBonusDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvBonusDescription == null) {
                break missingId;
            }

            return new ListItemProfileMainBonusAmountBinding((CardView) rootView, btnTransactionHistory,
                    containerShimmerBonusAmount, ivQrCode, tvBonusAmount, tvBonusDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
