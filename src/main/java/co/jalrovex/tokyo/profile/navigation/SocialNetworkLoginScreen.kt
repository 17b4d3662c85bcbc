/*
 * Maps a social network type to the navigation screen that shows the login fragment for that
 * network.
 */
package co.jalrovex.tokyo.profile.navigation

import androidx.fragment.app.Fragment

import co.jalrovex.tokyo.profile.ui.connectsocial.SocialNetworkLoginFragment
import co.jalrovex.tokyo.profile_core.domain.entities.SocialNetworkType

import ru.terrakok.cicerone.android.support.SupportAppScreen

data class SocialNetworkLoginScreen(private val type: SocialNetworkType) : SupportAppScreen() {

    /**
     * Builds a fresh fragment on each call, passing the type the screen was created with.
     */
    override fun getFragment(): Fragment {
        return SocialNetworkLoginFragment.newInstance(type)
    }

}
