/*
 * Binds the list_item_spinner_dropdown layout, whose root is itself a TextView. Both rootView and
 * tvGender refer to that same object, so no child lookup or id check takes place.
 */
package co.jalrovex.tokyo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.jalrovex.tokyo.profile.R;

public final class ListItemSpinnerDropdownBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvGender;

    private ListItemSpinnerDropdownBinding(@NonNull TextView rootView, @NonNull TextView tvGender) {
        this.rootView = rootView;
        this.tvGender = tvGender;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_spinner_dropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSpinnerDropdownBinding bind(@NonNull View rootView) {
        // Guards against a null root in spite of the NonNull annotation, failing with a
        // NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root doubles as tvGender. A root that is not a TextView throws ClassCastException
        // here, and setting text through either field changes the same view.
        TextView tvGender = (TextView) rootView;

        return new ListItemSpinnerDropdownBinding((TextView) rootView, tvGender);
    }
}
