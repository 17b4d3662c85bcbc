package co.jalrovex.tokyo.advent.presentation.welcome

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.tokyo.advent.domain.AdventRepository
import co.jalrovex.tokyo.advent.navigation.AdventsCalendarScreen
import co.jalrovex.tokyo.info.domain.entities.InfoPageType
import co.jalrovex.tokyo.info.navigation.InfoPageScreen
import javax.inject.Inject

/**
 * The sheet is shown once: showing it marks it as seen, so the next banner tap opens the calendar
 * directly.
 */
class AdventWelcomePresenter @Inject constructor(
    private val adventRepository: AdventRepository,
    private val router: FlowRouter
) : BasePresenter<AdventWelcomeView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        adventRepository.setWelcomeModalViewed()
    }

    fun onPromotionsTermsClicked() {
        router.navigateTo(InfoPageScreen(InfoPageType.ADVENT_TERMS))
    }

    fun onGoToCalendarClicked() {
        router.navigateTo(AdventsCalendarScreen)
    }
}
