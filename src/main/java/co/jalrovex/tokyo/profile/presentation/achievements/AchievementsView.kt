/*
 * The commands the achievements screen receives. With AddToEndSingle, Moxy keeps only the latest
 * call of each command and replays it to a re-attached view.
 */
package co.jalrovex.tokyo.profile.presentation.achievements

import co.jalrovex.tokyo.profile.presentation.models.AchievementModel

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface AchievementsView : MvpView {

    @AddToEndSingle
    fun showLoading()

    /**
     * [tasksCount]: how many achievements are still ahead of the user.
     */
    @AddToEndSingle
    fun showAchievements(achievements: List<AchievementModel>, tasksCount: Int)

    @AddToEndSingle
    fun showError(message: String)

    @AddToEndSingle
    fun showRefreshing(show: Boolean)
}
