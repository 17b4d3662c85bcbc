/*
 * Loads the achievements list and passes it to the view along with the number of tasks left. First
 * attach and retry show the loading state before loading. Pull-to-refresh loads without it,
 * relying on the swipe indicator. Every load ends by turning refreshing off, and errors go through
 * the error handler to the view's error state.
 */
package co.jalrovex.tokyo.profile.presentation.achievements

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.profile.data.AchievementsDataRepository
import co.jalrovex.tokyo.profile.presentation.mapper.AchievementModelMapper

import javax.inject.Inject

class AchievementsPresenter @Inject constructor(
    private val router: FlowRouter,
    private val achievementsRepository: AchievementsDataRepository,
    private val achievementModelMapper: AchievementModelMapper,
    private val errorHandler: ErrorHandler
) : BasePresenter<AchievementsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading()
        loadAchievements()
    }

    fun onRetryClicked() {
        viewState.showLoading()
        loadAchievements()
    }

    fun onRefresh() {
        loadAchievements()
    }

    fun onBackPressed() {
        router.exit()
    }

    /**
     * doFinally runs after both success and error, so the refresh indicator is cleared either way.
     * disposeOnDestroy ties the subscription to the presenter's lifetime.
     */
    private fun loadAchievements() {
        achievementsRepository.getAchievements()
            .subscribeOnIo()
            .observeOnUi()
            .doFinally { viewState.showRefreshing(false) }
            .subscribe(
                { achievements ->
                    // The achievements after the current one are the tasks left; with no current
                    // one, all of them are.
                    val currentIndex = achievements.indexOfFirst { it.isCurrentAchievement }
                    // Example: with five achievements and the third one current, currentIndex is 2
                    // and the count is 5 − 3 = 2. With none current, indexOfFirst gives −1 and the
                    // count is 5. An empty list gives 0.
                    viewState.showAchievements(
                        achievements.map(achievementModelMapper::map),
                        achievements.size - (currentIndex + 1)
                    )
                },
                { error -> errorHandler.proceed(error) { viewState.showError(it) } }
            )
            .disposeOnDestroy()
    }
}
