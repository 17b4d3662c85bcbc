/*
 * Gives typed access to the bonus card dialog layout. inflate builds the view tree and hands it to
 * bind, which looks up the progress bar and the QR image by id and wraps them with the root.
 * Callers then use the public fields instead of findViewById, and getRoot returns the LinearLayout
 * to set as the dialog content.
 */
package co.jalrovex.tokyo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.jalrovex.tokyo.profile.R;

/**
 * Typed views of dialog_bonus_card: the bonus card QR code and its progress bar.
 */
public final class DialogBonusCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView ivQrCode;

    private DialogBonusCardBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull ImageView ivQrCode) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.ivQrCode = ivQrCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBonusCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBonusCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added afterwards, so the root is built the
        // same way in both cases. A null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_bonus_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBonusCardBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its id name.
        int id;
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.ivQrCode;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout; any other root type fails
            // with ClassCastException.
            return new DialogBonusCardBinding((LinearLayout) rootView, progressBar, ivQrCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
