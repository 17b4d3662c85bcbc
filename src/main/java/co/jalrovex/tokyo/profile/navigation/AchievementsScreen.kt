/*
 * A navigation screen whose getFragment builds a new AchievementsFragment each time the router
 * opens it.
 */
package co.jalrovex.tokyo.profile.navigation

import androidx.fragment.app.Fragment

import co.jalrovex.tokyo.profile.ui.achievements.AchievementsFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Opens the bonus club levels (achievements).
 */
object AchievementsScreen : SupportAppScreen() {

    override fun getFragment(): Fragment = AchievementsFragment.newInstance()
}
