package co.jalrovex.tokyo.presentation.app

import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.tky.ongoing_order.presentation.OngoingOrderServiceController
import co.jalrovex.tokyo.core_notifications.TkyNotificationManager
import co.jalrovex.tokyo.domain.UpdateRequiredRepository
import co.jalrovex.tokyo.navigation.BottomNavigationScreen
import co.jalrovex.tokyo.navigation.TestScreen
import co.jalrovex.tokyo.navigation.UpdateRequiredScreen
import co.jalrovex.tokyo.utils.data.remote.mapper.InAppLinkEntityMapper
import co.jalrovex.tokyo.utils.navigation.InAppLinkPublisher

import ru.terrakok.cicerone.Router

import timber.log.Timber

import toothpick.InjectConstructor

/**
 * Starts the app: the main screen (or the test screen), the ongoing-order service while logged
 * in, the update-required screen when the backend refuses this version, and the links of opened
 * pushes.
 */
@InjectConstructor
class AppPresenter(
    private val router: Router,
    private val updateRequiredRepository: UpdateRequiredRepository,
    private val ongoingOrderServiceController: OngoingOrderServiceController,
    private val inAppLinkEntityMapper: InAppLinkEntityMapper,
    private val inAppLinkPublisher: InAppLinkPublisher,
    private val notificationManager: TkyNotificationManager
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
    }

    /**
     * Called on a fresh start (not on recreation).
     */
    fun onAppStarted(openTestScreen: Boolean) {
        router.newRootScreen(if (openTestScreen) TestScreen else BottomNavigationScreen)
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
