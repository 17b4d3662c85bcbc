package co.jalrovex.tokyo.profile.presentation.connectsocial.list

import co.jalrovex.tokyo.profile.presentation.models.SocialNetworkModel

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface SocialNetworksView : MvpView {

    @AddToEndSingle
    fun showLoading()

    /**
     * [bonusText]: what linking the remaining networks brings, or null when all are linked.
     */
    @AddToEndSingle
    fun showSocialNetworks(networks: List<SocialNetworkModel>, bonusText: String?)

    @AddToEndSingle
    fun showError(message: String)
}
