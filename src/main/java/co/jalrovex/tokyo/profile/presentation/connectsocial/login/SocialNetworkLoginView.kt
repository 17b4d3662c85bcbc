/*
 * View contract for the login screen: a loading flag and the URL to open.
 */
package co.jalrovex.tokyo.profile.presentation.connectsocial.login

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface SocialNetworkLoginView : MvpView {

    @AddToEndSingle
    fun showLoading(show: Boolean)

    @AddToEndSingle
    fun loadUrl(url: String)
}
