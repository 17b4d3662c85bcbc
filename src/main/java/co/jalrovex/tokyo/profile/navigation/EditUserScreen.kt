/*
 * A stateless screen object; each navigation to it calls getFragment, which builds a fresh
 * EditUserFragment.
 */
package co.jalrovex.tokyo.profile.navigation

import androidx.fragment.app.Fragment

import co.jalrovex.tokyo.profile.ui.edituser.EditUserFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Opens the user's personal data form.
 */
object EditUserScreen : SupportAppScreen() {

    override fun getFragment(): Fragment = EditUserFragment.newInstance()
}
