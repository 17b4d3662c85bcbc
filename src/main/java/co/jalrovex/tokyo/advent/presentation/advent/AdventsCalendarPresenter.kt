/*
 * Loads the calendar from AdventRepository, maps each cell to a UI model, pushes the result to the
 * view, and routes cell taps by state. Every load goes through loadCalendar: the first attach, a
 * retry and each later reattach after a successful load. It disposes the previous load first, so
 * only the newest result reaches the view. The loaded flag separates the first load, which shows
 * progress and an error screen, from silent refreshes that keep the shown calendar when they fail.
 */
package co.jalrovex.tokyo.advent.presentation.advent

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.tokyo.advent.R
import co.jalrovex.tokyo.advent.domain.AdventRepository
import co.jalrovex.tokyo.advent.domain.entities.CalendarCellState
import co.jalrovex.tokyo.advent.domain.error.AdventPromoNotActive
import co.jalrovex.tokyo.advent.navigation.AdventPresentScreen
import co.jalrovex.tokyo.advent.presentation.advent.mappers.AdventCellMapper
import co.jalrovex.tokyo.advent.presentation.models.AdventCellUiModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The advent calendar: today's cell opens its present, opened cells show theirs again, missed and
 * coming days explain why there is nothing yet. The calendar is reloaded whenever the screen is
 * shown again, so a present opened meanwhile shows as opened.
 */
internal class AdventsCalendarPresenter @Inject constructor(
    private val adventRepository: AdventRepository,
    private val adventCellMapper: AdventCellMapper,
    private val resourceManager: ResourceManager,
    private val messageNotifier: SystemMessageNotifier,
    private val router: FlowRouter
) : BasePresenter<AdventsCalendarView>() {

    /**
     * Held so that a new load or onDestroy can cancel the request in flight.
     */
    private var loadDisposable: Disposable? = null

    /**
     * Set after the first successful load; it turns on refresh at reattach and stops later
     * failures from replacing the calendar with the error screen.
     */
    private var loaded = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCalendar(showProgress = true)
    }

    override fun attachView(view: AdventsCalendarView) {
        super.attachView(view)
        // On the first attach loaded is still false, so only onFirstViewAttach loads; later
        // attaches refresh quietly without the progress state.
        if (loaded) loadCalendar(showProgress = false)
    }

    override fun onDestroy() {
        loadDisposable?.dispose()
        super.onDestroy()
    }

    fun onRetryClicked() {
        loadCalendar(showProgress = true)
    }

    fun onCellClicked(cell: AdventCellUiModel) {
        when (cell.state) {
            CalendarCellState.AVAILABLE_ACTIVE ->
                router.navigateTo(AdventPresentScreen(cellId = cell.id, open = true))

            CalendarCellState.OPENED_ACTIVE,
            CalendarCellState.OPENED_PAST ->
                router.navigateTo(AdventPresentScreen(cellId = cell.id, open = false))

            CalendarCellState.CLOSED_PAST -> viewState.showUnavailablePresentWarning(
                resourceManager.getString(R.string.title_advent_present_missed),
                resourceManager.getString(R.string.label_advent_present_missed)
            )

            CalendarCellState.CLOSED_FUTURE -> viewState.showUnavailablePresentWarning(
                resourceManager.getString(R.string.title_advent_present_not_yet),
                resourceManager.getString(R.string.label_advent_present_not_yet, cell.date)
            )
        }
    }

    fun onBackPressed() {
        router.exit()
    }

    private fun loadCalendar(showProgress: Boolean) {
        // Disposing first means a refresh started by a reattach or a retry cancels the earlier
        // request instead of racing it.
        loadDisposable?.dispose()
        loadDisposable = adventRepository.getCalendar()
            .map { cells -> cells.map(adventCellMapper::map) }
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { if (showProgress) viewState.showLoading() }
            .subscribe(
                { cells ->
                    loaded = true
                    viewState.showCalendar(cells)
                },
                { error ->
                    if (error is AdventPromoNotActive) {
                        // The promotion is over: say so and leave the calendar.
                        messageNotifier.send(error.message)
                        router.exit()
                    } else if (!loaded) {
                        viewState.showError()
                    }
                }
            )
    }
}
