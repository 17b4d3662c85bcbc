/*
 * Hosts the social networks list on the profile list layout, with pull-to-refresh turned off.
 * Presenter commands go straight to SocialNetworksController. Taps on a network, retry and the
 * toolbar back button go back to the presenter.
 */
package co.jalrovex.tokyo.profile.ui.connectsocial

import android.os.Bundle
import android.view.View

import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.databinding.FragmentProfileListBinding
import co.jalrovex.tokyo.profile.presentation.connectsocial.list.SocialNetworksPresenter
import co.jalrovex.tokyo.profile.presentation.connectsocial.list.SocialNetworksView
import co.jalrovex.tokyo.profile.presentation.models.SocialNetworkModel
import co.jalrovex.tokyo.profile.ui.connectsocial.adapter.SocialNetworksController
import co.jalrovex.tokyo.resources.addSystemTopPadding
import co.jalrovex.tokyo.resources.ui.BaseAnalyticFragment

import moxy.ktx.moxyPresenter

class SocialNetworksFragment : BaseAnalyticFragment<FragmentProfileListBinding>(R.layout.fragment_profile_list),
    SocialNetworksView {

    companion object {
        fun newInstance() = SocialNetworksFragment()
    }

    override var analyticScreenName = "Profile_SocialNetworks"

    override val bindingProvider: (View) -> FragmentProfileListBinding = FragmentProfileListBinding::bind

    /**
     * Moxy keeps the presenter across fragment recreation and replays its latest commands into the
     * new view.
     */
    private val presenter: SocialNetworksPresenter by moxyPresenter {
        scope.getInstance(SocialNetworksPresenter::class.java)
    }

    /**
     * Lazy, so each fragment instance has one controller. Its callbacks read presenter when they
     * are invoked, not when the controller is built.
     */
    private val controller by lazy {
        SocialNetworksController(
            onSocialNetworkClicked = { presenter.onSocialNetworkClicked(it) },
            onRetryClicked = { presenter.onRetryClicked() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setTitle(R.string.title_social_networks)
            toolbar.setNavigationOnClickListener { onBackPressed() }
            toolbar.addSystemTopPadding()
            rvList.setController(controller)
            // The layout includes a pull-to-refresh container, but this screen turns the gesture
            // off.
            swipeRefresh.isEnabled = false
        }
    }

    override fun showLoading() {
        controller.showLoading()
    }

    override fun showSocialNetworks(networks: List<SocialNetworkModel>, bonusText: String?) {
        controller.showSocialNetworks(networks, bonusText)
    }

    override fun showError(message: String) {
        controller.showError(message)
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }
}
