package co.jalrovex.tokyo.presentation

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.tokyo.navigation.UnauthorizedScreen
import co.jalrovex.tokyo.profile_core.domain.UserRepository

import io.reactivex.disposables.Disposable

import moxy.MvpView

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * A tab flow that needs a login: it shows [rootScreen] (the flow's launch screen) while the user
 * is logged in and UnauthorizedScreen while not, switching whenever the login state changes.
 */
abstract class AuthorizedFlowPresenter<V : MvpView>(
    private val router: FlowRouter,
    private val userRepository: UserRepository
) : BasePresenter<V>() {

    abstract val rootScreen: SupportAppScreen

    private var authDisposable: Disposable? = null

    /**
     * Starts following the login state; later calls do nothing.
     */
    fun startFlow() {
        if (authDisposable != null) return
        authDisposable = userRepository.authObservable()
            .distinctUntilChanged()
            // The flow opens with the root screen already, so it is kept while logged in.
            .skipWhile { isAuthorized -> isAuthorized }
            .observeOnUi()
            .subscribe(
                { isAuthorized -> router.newRootScreen(if (isAuthorized) rootScreen else UnauthorizedScreen) },
                { it.printStackTrace() }
            )
            .also { it.disposeOnDestroy() }
    }

    fun backToRoot() {
        router.backTo(null)
    }
}
