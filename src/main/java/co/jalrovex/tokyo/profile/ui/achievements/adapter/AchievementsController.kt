/*
 * Keeps the last achievements, task count, loading flag and error. Each show call updates them and
 * rebuilds the Epoxy models from them.
 */
package co.jalrovex.tokyo.profile.ui.achievements.adapter

import co.jalrovex.tokyo.profile.presentation.models.AchievementModel
import co.jalrovex.tokyo.resources.ui.adapter.EmptyErrorEpoxyModel_
import co.jalrovex.tokyo.resources.ui.adapter.EmptyProgressEpoxyModel_

import com.airbnb.epoxy.EpoxyController

/**
 * A header with the number of tasks left, then the achievements; or a loader, or an error.
 */
class AchievementsController(
    private val onRetryClicked: () -> Unit
) : EpoxyController() {

    private var achievements: List<AchievementModel> = emptyList()
    private var tasksCount = 0
    private var isLoading = false
    private var error: String? = null

    fun showLoading() {
        isLoading = true
        error = null
        requestModelBuild()
    }

    fun showAchievements(achievements: List<AchievementModel>, tasksCount: Int) {
        this.achievements = achievements
        this.tasksCount = tasksCount
        isLoading = false
        error = null
        requestModelBuild()
    }

    fun showError(message: String) {
        isLoading = false
        error = message
        requestModelBuild()
    }

    override fun buildModels() {
        // A local copy lets the smart cast to non-null work in the branch below.
        val error = error
        when {
            // The loader and the error replace the list only when nothing is loaded yet. When
            // achievements are present, loading or a failed reload keeps the list, and the error
            // text is not shown.
            isLoading && achievements.isEmpty() ->
                EmptyProgressEpoxyModel_()
                    .id("loader")
                    .addTo(this)
            error != null && achievements.isEmpty() ->
                EmptyErrorEpoxyModel_()
                    .id("error")
                    .errorText(error)
                    .retryClickListener(onRetryClicked)
                    .addTo(this)
            else -> {
                // Also reached with an empty list after a successful load, which gives a header
                // with no rows.
                AchievementHeaderEpoxyModel_()
                    .id("header")
                    .tasksCount(tasksCount)
                    .addTo(this)
                // Each row's Epoxy id is the achievement id, which lets Epoxy match rows between
                // builds.
                achievements.forEach { achievement ->
                    AchievementEpoxyModel_()
                        .id(achievement.id)
                        .achievement(achievement)
                        .addTo(this)
                }
            }
        }
    }
}
