/*
 * Three disposables keep this screen's work apart. While a resend or a confirmation is running,
 * further clicks on it do nothing, and each start of the timer replaces the previous one. The
 * countdown reads resendTimeLeft from the repository on every tick instead of counting down by
 * itself, so the value shown is always what the repository reports at that moment. A successful
 * resend restarts the countdown. Errors from both requests go through ErrorHandler and are shown
 * as a toast.
 */
package co.jalrovex.login.presentation.code

import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.login.data.repository.BaseLoginDataRepository
import co.jalrovex.login.domain.entity.ConfirmCodeWithTokenRequest
import co.jalrovex.login.domain.entity.LoginResult
import co.jalrovex.login.domain.entity.SendCodeRequest
import co.jalrovex.login.navigation.LoginCodeCoordinator
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.cart_core.domain.repository.TkyCartRepository

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * The code step: counts down to when the code may be sent again, sends it again, and confirms
 * a typed code; a confirmed code goes to the [LoginCodeCoordinator] and closes the flow.
 */
class CodePresenter @Inject constructor(
    private val loginRepository: BaseLoginDataRepository<SendCodeRequest, ConfirmCodeWithTokenRequest, LoginResult>,
    private val loginCodeCoordinator: LoginCodeCoordinator,
    private val cartRepository: TkyCartRepository,
    private val errorHandler: ErrorHandler,
) : BasePresenter<CodeView>() {

    /**
     * Kept so that a new start, or onDestroy, can cancel the running interval. It is not
     * registered with disposeOnDestroy.
     */
    private var timerDisposable: Disposable? = null
    /**
     * It stays undisposed only while a resend runs. Once the Single finishes, its observer reports
     * disposed, so the next tap goes through.
     */
    private var resendDisposable: Disposable? = null
    /**
     * The same guard applies to confirmation, so a complete code that is confirmed automatically
     * cannot be sent twice at once.
     */
    private var confirmDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // With no phoneInfo yet, the view shows an empty phone.
        viewState.setCodeSentToPhone(loginRepository.phoneInfo?.phone.orEmpty())
        // Started on first attach only. Because of AddToEndSingle, a view that attaches later gets
        // the last timer text replayed.
        startTimer()
    }

    override fun onDestroy() {
        // The interval is not tied to disposeOnDestroy, so it has to be stopped here, or it would
        // keep ticking after the presenter is gone.
        timerDisposable?.dispose()
        super.onDestroy()
    }

    fun onResendCodeClicked() {
        if (resendDisposable?.isDisposed == false) return
        viewState.showResendCodeProgress(true)
        resendDisposable = loginRepository.resendCode()
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                {
                    viewState.showResendCodeProgress(false)
                    viewState.setCodeSentToPhone(loginRepository.phoneInfo?.phone.orEmpty())
                    // Restarts the countdown from the time left that the repository reports after
                    // the new code.
                    startTimer()
                },
                { error ->
                    viewState.showResendCodeProgress(false)
                    // On failure the countdown is left as it was.
                    errorHandler.proceed(error) { viewState.showToast(it) }
                }
            )
            .apply { disposeOnDestroy() }
    }

    fun onConfirmCodeClicked(code: String) {
        if (confirmDisposable?.isDisposed == false) return
        viewState.showCodeConfirmProgress(true)
        // The cart token is read when the request is built, so a cart that appeared after the
        // sheet opened is included.
        confirmDisposable = loginRepository.confirmCode(
            ConfirmCodeWithTokenRequest(code = code, cartToken = cartRepository.cartToken)
        )
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                {
                    viewState.showCodeConfirmProgress(false)
                    // The coordinator runs before exit, so an action such as
                    // CallbackLoginCoordinator's fires while the sheet still exists.
                    loginCodeCoordinator.onCodeConfirmed()
                    viewState.exit()
                },
                { error ->
                    viewState.showCodeConfirmProgress(false)
                    errorHandler.proceed(error) { viewState.showToast(it) }
                }
            )
            .apply { disposeOnDestroy() }
    }

    /** Shows the seconds left every second, then that the code may be sent again. */
    private fun startTimer() {
        // Any earlier countdown is cancelled first, so a resend never leaves two intervals
        // updating the button.
        timerDisposable?.dispose()
        val secondsLeft = loginRepository.resendTimeLeft()
        // Zero or less means the delay has already passed, for example when the step reopens 70 s
        // after a 60 s delay. No interval is started in that case.
        if (secondsLeft <= 0) {
            viewState.showTimerTimedOut()
            return
        }
        // Shown at once because interval emits its first tick only after one second.
        viewState.showTimerValue(secondsLeft)
        // Ticks arrive on RxJava's computation scheduler and are moved to the UI thread. takeUntil
        // passes on the first value at or below zero and then completes. For example, with 3 s
        // left the button shows 3, 2, 1, then the timed-out text, and the interval stops by
        // itself.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .map { loginRepository.resendTimeLeft() }
            .takeUntil { it <= 0 }
            .observeOnUi()
            .subscribe { left ->
                if (left > 0) viewState.showTimerValue(left) else viewState.showTimerTimedOut()
            }
    }
}
