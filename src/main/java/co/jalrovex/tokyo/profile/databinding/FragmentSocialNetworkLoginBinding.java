/*
 * Gives typed access to the toolbar, the two progress bars and the web view of
 * fragment_social_network_login, whose root is a LinearLayout. Both inflate overloads lead into
 * bind: the one-argument form passes no parent, and the three-argument form inflates without
 * attaching, adds the root itself when asked, then binds. bind resolves the four children in
 * declaration order and returns a binding only if all of them exist.
 */
package co.jalrovex.tokyo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.jalrovex.tokyo.profile.R;

/**
 * Typed views of fragment_social_network_login: the login web page and its progress bars.
 */
public final class FragmentSocialNetworkLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressBarPage;

    @NonNull
    public final WebView webView;

    private FragmentSocialNetworkLoginBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarPage, @NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.progressBarPage = progressBarPage;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSocialNetworkLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSocialNetworkLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching false still lets the parent's layout params apply to the
        // root. The add happens separately so that inflate returns the root view itself.
        View root = inflater.inflate(R.layout.fragment_social_network_login, parent, false);
        // parent is nullable in the signature, yet attaching with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSocialNetworkLoginBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its id name.
        int id;
        // Lookups run toolbar, progressBar, progressBarPage, webView, and the first null breaks
        // out. So when both progress bars are absent, the error names progressBar only.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBarPage;
            ProgressBar progressBarPage = ViewBindings.findChildViewById(rootView, id);
            if (progressBarPage == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentSocialNetworkLoginBinding((LinearLayout) rootView, toolbar, progressBar, progressBarPage, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the failed id into its full name in the package:type/entry form
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
