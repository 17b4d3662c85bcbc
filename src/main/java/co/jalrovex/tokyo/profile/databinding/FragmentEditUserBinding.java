/*
 * Gives typed access to the edit-profile screen layout. That layout holds the toolbar, the save
 * button, text fields for email, names, birthday and phone, a gender spinner, an overlay view, the
 * scroll container, two progress bars and an included error layout. inflate builds the view tree
 * and passes it to bind, which resolves every view by id in a fixed order and stops at the first
 * absent one. The included error layout is wrapped in its own binding, so its inner views are
 * reached through layoutError.
 */
package co.jalrovex.tokyo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.jalrovex.tokyo.profile.R;
import co.jalrovex.tokyo.resources.databinding.LayoutEmptyErrorBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Typed views of fragment_edit_user: the form, its progress bars and the included error layout.
 */
public final class FragmentEditUserBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final TextInputEditText etEmail;

    @NonNull
    public final TextInputEditText etFirstName;

    @NonNull
    public final TextInputEditText etLastName;

    @NonNull
    public final TextInputEditText etBirthday;

    @NonNull
    public final Spinner spinnerGender;

    @NonNull
    public final TextInputEditText etPhone;

    /**
     * Typed only as View, so a widget of any class under this id binds here.
     */
    @NonNull
    public final View viewPhoneOverlay;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ProgressBar pbProfile;

    @NonNull
    public final ProgressBar pbProfileUpdate;

    /**
     * A nested binding rather than a view; its root and children come from
     * LayoutEmptyErrorBinding.
     */
    @NonNull
    public final LayoutEmptyErrorBinding layoutError;

    /**
     * Private, so instances come only from bind, which fills every field with a non-null view.
     */
    private FragmentEditUserBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar, @NonNull MaterialButton btnSave, @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etBirthday, @NonNull Spinner spinnerGender, @NonNull TextInputEditText etPhone, @NonNull View viewPhoneOverlay, @NonNull NestedScrollView scrollView, @NonNull ProgressBar pbProfile, @NonNull ProgressBar pbProfileUpdate, @NonNull LayoutEmptyErrorBinding layoutError) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.btnSave = btnSave;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etBirthday = etBirthday;
        this.spinnerGender = spinnerGender;
        this.etPhone = etPhone;
        this.viewPhoneOverlay = viewPhoneOverlay;
        this.scrollView = scrollView;
        this.pbProfile = pbProfile;
        this.pbProfileUpdate = pbProfileUpdate;
        this.layoutError = layoutError;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is inflated without container layout parameters and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached even when attaching and then added by hand, so the
        // binding's root is the layout root and not the parent. attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_edit_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditUserBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its id name.
        int id;
        // Each lookup sets id before its check, so after a break id still holds the id that
        // failed. The message then names it, for example the resource name of etPhone when only
        // that field is absent.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.btnSave;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.etEmail;
            TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etFirstName;
            TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.etLastName;
            TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.etBirthday;
            TextInputEditText etBirthday = ViewBindings.findChildViewById(rootView, id);
            if (etBirthday == null) {
                break missingId;
            }

            id = R.id.spinnerGender;
            Spinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
            if (spinnerGender == null) {
                break missingId;
            }

            id = R.id.etPhone;
            TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.viewPhoneOverlay;
            View viewPhoneOverlay = ViewBindings.findChildViewById(rootView, id);
            if (viewPhoneOverlay == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // A child under this id that is not a NestedScrollView fails the typed assignment with
            // ClassCastException rather than being reported as missing.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.pbProfile;
            ProgressBar pbProfile = ViewBindings.findChildViewById(rootView, id);
            if (pbProfile == null) {
                break missingId;
            }

            id = R.id.pbProfileUpdate;
            ProgressBar pbProfileUpdate = ViewBindings.findChildViewById(rootView, id);
            if (pbProfileUpdate == null) {
                break missingId;
            }

            id = R.id.layoutError;
            // The include is first looked up as a plain View, so a missing include is reported
            // like any other view.
            View layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }
            // Views inside the include are not looked up here. This block only checks that the
            // include's own root exists before wrapping it.
            LayoutEmptyErrorBinding binding_layoutError = LayoutEmptyErrorBinding.bind(layoutError);

            // The root cast needs a FrameLayout at the top of the layout.
            return new FragmentEditUserBinding((FrameLayout) rootView, toolbar, btnSave, etEmail, etFirstName, etLastName, etBirthday, spinnerGender, etPhone, viewPhoneOverlay, scrollView, pbProfile, pbProfileUpdate, binding_layoutError);
        }
        // getResourceName gives the full package:type/entry name of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
