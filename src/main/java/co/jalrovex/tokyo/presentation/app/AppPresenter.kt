package co.jalrovex.tokyo.presentation.app

import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.tky.ongoing_order.presentation.OngoingOrderServiceController
import co.jalrovex.tokyo.cart_core.domain.interactor.TkyCartInteractor
import co.jalrovex.tokyo.core_notifications.TkyNotificationManager
import co.jalrovex.tokyo.domain.UpdateRequiredRepository
import co.jalrovex.tokyo.navigation.BottomNavigationScreen
import co.jalrovex.tokyo.navigation.TestScreen
import co.jalrovex.tokyo.navigation.UpdateRequiredScreen
import co.jalrovex.tokyo.onboarding.OnboardingScreen
import co.jalrovex.tokyo.onboarding.data.OnboardingDataRepository
import co.jalrovex.tokyo.onboarding.domain.entities.OnboardingType
import co.jalrovex.tokyo.utils.data.remote.mapper.InAppLinkEntityMapper
import co.jalrovex.tokyo.utils.navigation.InAppLinkPublisher

import ru.terrakok.cicerone.Router

import timber.log.Timber

import toothpick.InjectConstructor

/**
 * Starts the app: the main screen (or the test screen) with the first-start onboarding, the
 * ongoing-order service while logged in, the cart on login and logout, the update-required screen
 * when the backend refuses this version, and the links of opened pushes.
 */
@InjectConstructor
class AppPresenter(
    private val router: Router,
    private val updateRequiredRepository: UpdateRequiredRepository,
    private val ongoingOrderServiceController: OngoingOrderServiceController,
    private val inAppLinkEntityMapper: InAppLinkEntityMapper,
    private val inAppLinkPublisher: InAppLinkPublisher,
    private val notificationManager: TkyNotificationManager,
    private val onboardingRepository: OnboardingDataRepository,
    private val cartInteractor: TkyCartInteractor
) : BasePresenter<AppView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateRequiredRepository.updateRequiredObservable
            .observeOnUi()
            .subscribe({ router.newRootScreen(UpdateRequiredScreen) }, { Timber.e(it) })
            .disposeOnDestroy()

        ongoingOrderServiceController.launch()
            .subscribeOnIo()
            .subscribe({}, { Timber.e(it) })
            .disposeOnDestroy()

        // A login loads the user's cart, a logout empties the one in memory.
        cartInteractor.cartResetObservable()
            .subscribeOnIo()
            .subscribe({}, { Timber.e(it) })
            .disposeOnDestroy()
    }

    /**
     * Called on a fresh start (not on recreation). Until it has been seen, the first-start
     * onboarding opens over the main screen (it leaves at once when the backend has none).
     */
    fun onAppStarted(openTestScreen: Boolean) {
        if (!openTestScreen && !onboardingRepository.isOnboardingShown(OnboardingType.MAIN)) {
            // In one go: the main screen starts (and follows a push's link) only once the onboarding has
            // left, so no screen goes over the onboarding and its exit closes itself only.
            router.newRootChain(BottomNavigationScreen, OnboardingScreen(OnboardingType.MAIN))
        } else {
            router.newRootScreen(if (openTestScreen) TestScreen else BottomNavigationScreen)
        }
    }

    /**
     * The app was opened from a push: its notifications are cleared and its link is followed.
     */
    fun onPushOpened(pushType: String?, linkType: String?, linkId: Long?) {
        if (pushType != null) notificationManager.clearNotifications(pushType)
        inAppLinkEntityMapper(linkType, linkId)?.let(inAppLinkPublisher::publishInAppLink)
    }

    fun onBackPressed() {
        router.exit()
    }
}
