/*
 * A stateless screen object; each navigation to it calls getFragment, which creates a new
 * FeedbackFragment.
 */
package co.jalrovex.tokyo.profile.navigation

import androidx.fragment.app.Fragment

import co.jalrovex.tokyo.profile.ui.feedback.FeedbackFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Opens the feedback form.
 */
object FeedbackScreen : SupportAppScreen() {

    override fun getFragment(): Fragment = FeedbackFragment.newInstance()
}
