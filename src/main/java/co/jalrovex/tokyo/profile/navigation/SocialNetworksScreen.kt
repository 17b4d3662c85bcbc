package co.jalrovex.tokyo.profile.navigation

import androidx.fragment.app.Fragment

import co.jalrovex.tokyo.profile.ui.connectsocial.SocialNetworksFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Opens the social networks the account can be linked to.
 */
object SocialNetworksScreen : SupportAppScreen() {

    override fun getFragment(): Fragment = SocialNetworksFragment.newInstance()
}
