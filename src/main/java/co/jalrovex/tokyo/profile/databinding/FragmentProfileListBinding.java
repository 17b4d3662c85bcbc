/*
 * Holds typed references to the three views of the fragment_profile_list layout under its
 * LinearLayout root. The inflate overloads inflate the layout unattached, add it to the parent
 * when asked, then pass the root to bind. bind looks up each child by id in a fixed order and
 * builds the binding only when every one is found. A missing view stops binding with an exception
 * naming its id.
 */
package co.jalrovex.tokyo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.jalrovex.tokyo.profile.R;
import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Typed views of fragment_profile_list, the toolbar-and-list screen of transactions, achievements and social networks.
 */
public final class FragmentProfileListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final EpoxyRecyclerView rvList;

    private FragmentProfileListBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull EpoxyRecyclerView rvList) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding afterwards makes inflate return the
        // layout's own root, not the parent, so bind receives the LinearLayout. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_profile_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileListBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its id name.
        int id;
        // The labelled block lets each failed lookup break out with id still holding the id that
        // failed. For example, if rvList is absent, id is R.id.rvList and the message carries its
        // resource name.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.rvList;
            EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; binding any other view throws
            // ClassCastException.
            return new FragmentProfileListBinding((LinearLayout) rootView, toolbar, swipeRefresh, rvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
