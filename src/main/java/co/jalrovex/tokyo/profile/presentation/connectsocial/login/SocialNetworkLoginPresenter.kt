/*
 * Drives the screen that links a social account through a web login page. On first attach it asks
 * the repository for a login URL built from the network type and the two redirect addresses, and
 * gives that URL to the view. If the request fails, it reports the error and closes the screen.
 * The view then reports the outcome through onLoginSuccess or onLoginFailed, and every path ends
 * in router.exit.
 */
package co.jalrovex.tokyo.profile.presentation.connectsocial.login

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile_core.domain.UserRepository
import co.jalrovex.tokyo.profile_core.domain.entities.SocialNetworkType

import javax.inject.Inject

/**
 * Opens the social network's login page; the page redirects to [SUCCESS_URL] or [FAILURE_URL],
 * which the web view reports back here.
 */
class SocialNetworkLoginPresenter @Inject constructor(
    private val socialNetworkType: SocialNetworkType,
    private val router: FlowRouter,
    private val userRepository: UserRepository,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val messageNotifier: SystemMessageNotifier
) : BasePresenter<SocialNetworkLoginView>() {

    companion object {
        const val SUCCESS_URL = "https://tokyo.login/success"
        const val FAILURE_URL = "https://tokyo.login/failure"
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter, not once per view attach, so a recreated view gets the loaded
        // URL replayed from view state instead of causing a second request.
        userRepository.getSocialNetworkLoginUrl(socialNetworkType, SUCCESS_URL, FAILURE_URL)
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .subscribe(
                { url -> viewState.loadUrl(url) },
                { error ->
                    errorHandler.proceed(error) { messageNotifier.send(it) }
                    // Without a URL there is nothing to show, so the screen closes right after the
                    // message.
                    router.exit()
                }
            )
            .disposeOnDestroy()
    }

    /**
     * The account is linked: the profile is reloaded so the list shows it, and the screen closes.
     */
    fun onLoginSuccess() {
        // Both outcomes of the refresh close the screen, so a failed reload is not reported. The
        // success message below is sent at once, before the refresh finishes.
        userRepository.refreshProfile()
            .subscribeOnIo()
            .observeOnUi()
            .subscribe({ router.exit() }, { router.exit() })
            .disposeOnDestroy()
        messageNotifier.done(resourceManager.getString(R.string.label_social_network_linked))
    }

    fun onLoginFailed() {
        messageNotifier.error(resourceManager.getString(R.string.error_social_network_link))
        router.exit()
    }

    fun onBackPressed() {
        router.exit()
    }
}
