/*
 * Hosts a WebView that runs a social network login and reports the outcome to the presenter. The
 * network type comes in through the fragment arguments and is bound into the fragment's scope, so
 * the presenter resolved from that scope can inject it. The presenter chooses the page and sends
 * it back through loadUrl. The WebView client watches each navigation for the success or failure
 * redirect and turns it into a presenter call, and back navigation from the toolbar or the system
 * is also sent to the presenter.
 */
package co.jalrovex.tokyo.profile.ui.connectsocial

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.databinding.FragmentSocialNetworkLoginBinding
import co.jalrovex.tokyo.profile.presentation.connectsocial.login.SocialNetworkLoginPresenter
import co.jalrovex.tokyo.profile.presentation.connectsocial.login.SocialNetworkLoginView
import co.jalrovex.tokyo.profile_core.domain.entities.SocialNetworkType
import co.jalrovex.tokyo.resources.addSystemTopPadding
import moxy.ktx.moxyPresenter
import toothpick.Scope
import toothpick.ktp.binding.module

class SocialNetworkLoginFragment :
    BaseFragment<FragmentSocialNetworkLoginBinding>(R.layout.fragment_social_network_login),
    SocialNetworkLoginView {

    companion object {
        private const val EXTRA_SOCIAL_NETWORK_TYPE = "type"

        fun newInstance(type: SocialNetworkType): SocialNetworkLoginFragment {
            return SocialNetworkLoginFragment().apply {
                arguments = bundleOf(
                    EXTRA_SOCIAL_NETWORK_TYPE to type
                )
            }
        }
    }

    private val presenter: SocialNetworkLoginPresenter by moxyPresenter {
        scope.getInstance(SocialNetworkLoginPresenter::class.java)
    }

    /**
     * Read on first use from the arguments set by newInstance. This throws if the fragment was
     * created without them or if the stored value is not a SocialNetworkType.
     */
    private val socialNetworkType: SocialNetworkType by lazy {
        requireArguments().getSerializable(EXTRA_SOCIAL_NETWORK_TYPE) as SocialNetworkType
    }

    override val bindingProvider: ((View) -> FragmentSocialNetworkLoginBinding) =
        FragmentSocialNetworkLoginBinding::bind

    /**
     * Makes the type injectable for anything resolved from this scope, including the presenter.
     * Reading socialNetworkType here means the arguments must already be attached.
     */
    override fun installModules(scope: Scope) {
        super.installModules(scope)
        scope.installModules(
            module {
                bind(SocialNetworkType::class.java).toInstance(socialNetworkType)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.toolbar.addSystemTopPadding()
        initWebView()
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            binding.progressBar.visible()
        } else {
            binding.progressBar.gone()
        }
    }

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    private fun initWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // Older platforms only call this String overload, and the WebResourceRequest overload
            // exists from API 24. Both routes go to the same matching logic.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return shouldOverrideUrlLoading(url ?: "")
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // The request URL is used first, then the WebView's current URL. An empty string
                // matches neither result URL, so the load goes on.
                return shouldOverrideUrlLoading(request?.url?.toString() ?: view?.url ?: "")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Callbacks can arrive while the fragment is not resumed, so the page spinner is
                // only changed while it is on screen.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    binding.progressBarPage.visible()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    binding.progressBarPage.gone()
                }
            }

            // Intercepts the login result redirects and reports them to the presenter
            private fun shouldOverrideUrlLoading(url: String): Boolean {
                when {
                    url.contains("https://tokyo.login/success") -> presenter.onLoginSuccess()
                    url.contains("https://tokyo.login/failure") -> presenter.onLoginFailed()
                    else -> return false
                }
                return true
            }
        }
    }
}
