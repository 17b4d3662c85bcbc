/*
 * Runs the profile tab. It subscribes to the repository's profile stream and, for every value,
 * maps it to the user header and bonus card and shows them with the fixed menu. Menu rows, the
 * social networks card, the rank info and the transactions button open other screens through the
 * flow router. Refresh, logout and account deletion call the repository and report only failures,
 * through the error handler. Logout and deletion share the overlay progress, while refresh only
 * clears the pull-to-refresh indicator when it ends.
 */
package co.jalrovex.tokyo.profile.presentation.main

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.cars.navigation.CarsScreen
import co.jalrovex.tokyo.cart_core.navigation.CartScreensFactory
import co.jalrovex.tokyo.delivery_address.navigation.screens.DeliveryAddressListScreen
import co.jalrovex.tokyo.info.domain.entities.InfoPageType
import co.jalrovex.tokyo.info.navigation.InfoPageScreen
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.navigation.AchievementsScreen
import co.jalrovex.tokyo.profile.navigation.EditUserScreen
import co.jalrovex.tokyo.profile.navigation.FeedbackScreen
import co.jalrovex.tokyo.profile.navigation.SocialNetworksScreen
import co.jalrovex.tokyo.profile.navigation.TransactionsHistoryScreen
import co.jalrovex.tokyo.profile.presentation.mapper.BonusCardStateModelMapper
import co.jalrovex.tokyo.profile.presentation.mapper.UserModelMapper
import co.jalrovex.tokyo.profile.presentation.models.ProfileMenuItem
import co.jalrovex.tokyo.profile.presentation.models.ProfileMenuSectionModel
import co.jalrovex.tokyo.profile_core.domain.UserRepository

import javax.inject.Inject

/**
 * Its only own state is the menu list; everything else it shows comes from profile stream values.
 */
class ProfilePresenter @Inject constructor(
    private val router: FlowRouter,
    private val userRepository: UserRepository,
    private val userModelMapper: UserModelMapper,
    private val bonusCardStateModelMapper: BonusCardStateModelMapper,
    private val cartScreensFactory: CartScreensFactory,
    private val errorHandler: ErrorHandler,
    private val messageNotifier: SystemMessageNotifier
) : BasePresenter<ProfileView>() {

    /**
     * Built once per presenter and passed along with every profile value. A row's text resource is
     * also the key that onMenuItemClicked dispatches on, so each row needs its own string, and a
     * new row needs a branch there. The delete row has no chevron, and it opens a dialog instead
     * of a screen.
     */
    private val menu = listOf(
        ProfileMenuSectionModel(
            R.string.title_profile_section_account,
            listOf(
                ProfileMenuItem(R.string.label_profile_menu_about_me),
                ProfileMenuItem(R.string.label_profile_menu_orders),
                ProfileMenuItem(R.string.label_profile_menu_cars),
                ProfileMenuItem(R.string.label_profile_menu_addresses),
                ProfileMenuItem(R.string.label_profile_menu_achievements),
                ProfileMenuItem(R.string.label_profile_menu_social_networks)
            )
        ),
        ProfileMenuSectionModel(
            R.string.title_profile_section_info,
            listOf(
                ProfileMenuItem(R.string.label_profile_menu_bonus_rules),
                ProfileMenuItem(R.string.label_profile_menu_order_terms),
                ProfileMenuItem(R.string.label_profile_menu_privacy_policy),
                ProfileMenuItem(R.string.label_profile_menu_feedback),
                ProfileMenuItem(R.string.label_profile_menu_delete_account, withChevron = false)
            )
        )
    )

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        observeProfile()
    }

    fun onRefresh() {
        userRepository.refreshProfile()
            .subscribeOnIo()
            .observeOnUi()
            .doFinally { viewState.showRefreshing(false) }
            .subscribe(
                { },
                { error -> errorHandler.proceed(error) { messageNotifier.send(it) } }
            )
            .disposeOnDestroy()
    }

    fun onMenuItemClicked(item: ProfileMenuItem) {
        // Dispatches by the row's text resource. All eleven menu rows have a branch, and a row
        // with any other resource does nothing, because this when has no else.
        when (item.textRes) {
            R.string.label_profile_menu_about_me -> router.navigateTo(EditUserScreen)
            // The orders screen comes from the cart factory instead of a fixed screen object.
            R.string.label_profile_menu_orders -> router.navigateTo(cartScreensFactory.getOrderHistoryScreen())
            R.string.label_profile_menu_cars -> router.navigateTo(CarsScreen)
            R.string.label_profile_menu_addresses -> router.navigateTo(DeliveryAddressListScreen)
            R.string.label_profile_menu_achievements -> router.navigateTo(AchievementsScreen)
            R.string.label_profile_menu_social_networks -> router.navigateTo(SocialNetworksScreen)
            R.string.label_profile_menu_bonus_rules -> router.navigateTo(InfoPageScreen(InfoPageType.BONUS_CLUB))
            R.string.label_profile_menu_order_terms -> router.navigateTo(InfoPageScreen(InfoPageType.ORDER_TERMS))
            R.string.label_profile_menu_privacy_policy -> router.navigateTo(InfoPageScreen(InfoPageType.PRIVACY_POLICY))
            R.string.label_profile_menu_feedback -> router.navigateTo(FeedbackScreen)
            // Only the dialog is shown here; the request itself is made in
            // onDeleteAccountConfirmed.
            R.string.label_profile_menu_delete_account -> viewState.showDeleteAccountDialog()
        }
    }

    fun onQrCodeClicked() {
        viewState.showBonusCard()
    }

    fun onTransactionsClicked() {
        router.navigateTo(TransactionsHistoryScreen)
    }

    /**
     * Rank info and the achievements row open the same screen.
     */
    fun onRankInfoClicked() {
        router.navigateTo(AchievementsScreen)
    }

    fun onSocialNetworksCardClicked() {
        router.navigateTo(SocialNetworksScreen)
    }

    fun onLogoutClicked() {
        // Success does nothing here. Failures go through the error handler, and the overlay
        // progress is shown while the request runs.
        userRepository.logout()
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showOverlayProgress(true) }
            .doFinally { viewState.showOverlayProgress(false) }
            .subscribe(
                { },
                { error -> errorHandler.proceed(error) { messageNotifier.send(it) } }
            )
            .disposeOnDestroy()
    }

    fun onDeleteAccountConfirmed() {
        // Same flow as logout: overlay progress while it runs, nothing on success, and errors
        // through the handler.
        userRepository.deleteAccount()
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showOverlayProgress(true) }
            .doFinally { viewState.showOverlayProgress(false) }
            .subscribe(
                { },
                { error -> errorHandler.proceed(error) { messageNotifier.send(it) } }
            )
            .disposeOnDestroy()
    }

    fun onBackPressed() {
        router.exit()
    }

    private fun observeProfile() {
        // Every stream value, including ones with no profile, goes straight to both mappers and
        // showProfile, so the menu is shown whatever state the profile is in.
        userRepository.profileObservable()
            .subscribeOnIo()
            .observeOnUi()
            .subscribe { data ->
                viewState.showProfile(
                    user = userModelMapper.map(data),
                    bonusCard = bonusCardStateModelMapper.map(data),
                    menu = menu
                )
                // A guest's tab opens this screen before the flow swaps in the login offer, so the
                // refusal of a guest's profile is not shown.
                data.error?.takeIf { data.value == null && userRepository.isAuthenticated() }?.let { error ->
                    errorHandler.proceed(error) { messageNotifier.send(it) }
                }
            }
            .disposeOnDestroy()
    }
}
