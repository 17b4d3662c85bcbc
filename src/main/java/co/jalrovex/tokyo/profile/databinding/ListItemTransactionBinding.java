/*
 * Binds the list_item_transaction layout, holding its CardView root with tvAmount and tvDate
 * children. inflate builds the view and passes it to bind, or bind wraps an existing view. The
 * holder is built only after both children are found, and the first missing id is reported in a
 * NullPointerException.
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

public final class ListItemTransactionBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDate;

    private ListItemTransactionBinding(@NonNull CardView rootView, @NonNull TextView tvAmount,
            @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the CardView root instead of parent.
        // addView then needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemTransactionBinding bind(@NonNull View rootView) {
        int id;
        // tvAmount is checked first, so when both children are absent the message names tvAmount.
        missingId: {
            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // Both children are TextViews, so the order tvAmount, tvDate must match the
            // constructor parameters. The cast throws unless the root is a CardView.
            return new ListItemTransactionBinding((CardView) rootView, tvAmount, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
