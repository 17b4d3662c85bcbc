/*
 * Holds typed references to the views of the onboarding screen layout. Inflate builds the view
 * tree and passes it to bind. Bind looks up each required child by id and either returns a binding
 * holding all six views or throws.
 */
package co.jalrovex.tokyo.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.jalrovex.tokyo.onboarding.R;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * Typed views of fragment_onboarding: the slides, their texts and the buttons.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot. Bind casts the given view to LinearLayout, so a root
     * of another type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * None of these fields is null once bind returns, because bind throws before constructing if
     * any of the views is absent.
     */
    @NonNull
    public final EpoxyRecyclerView rvSlides;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final MaterialButton btnSkip;

    @NonNull
    public final ProgressBar pbLoading;

    /**
     * Instances come only from bind, so every field is set from a view that was already found.
     */
    private FragmentOnboardingBinding(@NonNull LinearLayout rootView, @NonNull EpoxyRecyclerView rvSlides, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull MaterialButton btnNext, @NonNull MaterialButton btnSkip, @NonNull ProgressBar pbLoading) {
        this.rootView = rootView;
        this.rvSlides = rvSlides;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.btnNext = btnNext;
        this.btnSkip = btnSkip;
        this.pbLoading = pbLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params. Whether
        // the root is added to the parent is decided separately, by addView below.
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its id name.
        int id;
        // A labeled block. Each failed lookup breaks out with id still holding the id just tried,
        // so control falls through to the throw. The method returns only when all six views are
        // found.
        missingId: {
            id = R.id.rvSlides;
            EpoxyRecyclerView rvSlides = ViewBindings.findChildViewById(rootView, id);
            if (rvSlides == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnSkip;
            MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            return new FragmentOnboardingBinding((LinearLayout) rootView, rvSlides, tvTitle, tvDescription, btnNext, btnSkip, pbLoading);
        }
        // For example, if tvDescription is absent, id is R.id.tvDescription, and getResourceName
        // yields its full name (package:id/tvDescription) for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
