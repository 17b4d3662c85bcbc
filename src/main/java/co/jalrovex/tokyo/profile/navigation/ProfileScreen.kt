package co.jalrovex.tokyo.profile.navigation

import androidx.fragment.app.Fragment

import co.jalrovex.tokyo.profile.ui.main.ProfileFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Opens the profile: header, bonus card, menu and logout.
 */
object ProfileScreen : SupportAppScreen() {

    override fun getFragment(): Fragment = ProfileFragment.newInstance()
}
