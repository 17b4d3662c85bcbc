/*
 * Gives typed access to the feedback screen layout: the toolbar, the name, phone and message
 * fields, the send button, two progress bars and an overlay view. inflate builds the view tree and
 * hands it to bind, which resolves each view by id in declaration order, so callers use the public
 * fields instead of repeated lookups. The first missing view stops binding with a
 * NullPointerException that names its resource.
 */
package co.jalrovex.tokyo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.jalrovex.tokyo.profile.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Typed views of fragment_feedback.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextInputEditText etName;

    @NonNull
    public final TextInputEditText etPhone;

    @NonNull
    public final TextInputEditText etText;

    @NonNull
    public final MaterialButton btnSend;

    @NonNull
    public final ProgressBar pbFeedback;

    /**
     * Typed as a plain View, so whatever widget the layout puts under this id is accepted.
     */
    @NonNull
    public final View overlay;

    @NonNull
    public final ProgressBar pbFeedbackSubmit;

    /**
     * Private, so the only way to get an instance is through bind, after every lookup has
     * succeeded.
     */
    private FragmentFeedbackBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar, @NonNull TextInputEditText etName, @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etText, @NonNull MaterialButton btnSend, @NonNull ProgressBar pbFeedback, @NonNull View overlay, @NonNull ProgressBar pbFeedbackSubmit) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etText = etText;
        this.btnSend = btnSend;
        this.pbFeedback = pbFeedback;
        this.overlay = overlay;
        this.pbFeedbackSubmit = pbFeedbackSubmit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root with no parent; the caller must place getRoot() into the
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards, so the returned root is always the
        // layout root. A null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its id name.
        int id;
        // The labeled block lets a failed lookup break out with id still holding the failing id,
        // which skips the constructor.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.etName;
            // A child under this id that is not a TextInputEditText fails the typed assignment
            // with ClassCastException rather than being reported as missing.
            TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etPhone;
            TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.etText;
            TextInputEditText etText = ViewBindings.findChildViewById(rootView, id);
            if (etText == null) {
                break missingId;
            }

            id = R.id.btnSend;
            MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.pbFeedback;
            ProgressBar pbFeedback = ViewBindings.findChildViewById(rootView, id);
            if (pbFeedback == null) {
                break missingId;
            }

            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.pbFeedbackSubmit;
            ProgressBar pbFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
            if (pbFeedbackSubmit == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new FragmentFeedbackBinding((FrameLayout) rootView, toolbar, etName, etPhone, etText, btnSend, pbFeedback, overlay, pbFeedbackSubmit);
        }
        // The message uses the full resource name, of the form package:id/etText when etText is
        // the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
