/*
 * On first attach, subscribes to the user repository's profile stream and maps each emitted state
 * to the view. A value shows the networks, an error shows a message, and neither shows loading.
 * Retry asks the repository to refresh and ignores the result, since the new state arrives through
 * the same stream. Tapping a network opens its login screen on the flow router, and back leaves
 * the flow.
 */
package co.jalrovex.tokyo.profile.presentation.connectsocial.list

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.formatCurrency
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.navigation.SocialNetworkLoginScreen
import co.jalrovex.tokyo.profile.presentation.mapper.SocialNetworkModelMapper
import co.jalrovex.tokyo.profile_core.domain.UserRepository
import co.jalrovex.tokyo.profile_core.domain.entities.SocialNetworkType

import javax.inject.Inject

/**
 * The networks of the user's profile; the list follows the cached profile, so a network linked on
 * the login screen shows as linked on return.
 */
class SocialNetworksPresenter @Inject constructor(
    private val router: FlowRouter,
    private val userRepository: UserRepository,
    private val socialNetworkModelMapper: SocialNetworkModelMapper,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler
) : BasePresenter<SocialNetworksView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        userRepository.profileObservable()
            .subscribeOnIo()
            .observeOnUi()
            .subscribe { data ->
                val user = data.value
                val error = data.error
                // The value is checked before the error, so a state holding both shows the list
                // and drops the error.
                when {
                    // The bonus label is passed only for a positive amount. With 0.0, takeIf
                    // yields null and no label is shown. With, say, 150.0, the amount is formatted
                    // as currency, put into the bonus-amount string, and that string into the
                    // attach label.
                    user != null -> viewState.showSocialNetworks(
                        user.socialNetworks.map(socialNetworkModelMapper::map),
                        user.socialNetworksAvailableBonusAmount
                            .takeIf { it > 0.0 }
                            ?.let {
                                resourceManager.getString(
                                    R.string.label_profile_attach_social_networks,
                                    resourceManager.getString(R.string.label_bonus_amount, it.formatCurrency())
                                )
                            }
                    )
                    error != null -> errorHandler.proceed(error) { viewState.showError(it) }
                    else -> viewState.showLoading()
                }
            }
            .disposeOnDestroy()
    }

    fun onSocialNetworkClicked(type: SocialNetworkType) {
        router.navigateTo(SocialNetworkLoginScreen(type))
    }

    fun onRetryClicked() {
        viewState.showLoading()
        // Both callbacks are empty: the view updates only through the profile stream subscribed in
        // onFirstViewAttach.
        userRepository.refreshProfile()
            .subscribeOnIo()
            .observeOnUi()
            .subscribe({ }, { })
            .disposeOnDestroy()
    }

    fun onBackPressed() {
        router.exit()
    }
}
