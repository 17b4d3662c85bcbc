package co.jalrovex.login.presentation.phone

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.login.data.repository.BaseLoginDataRepository
import co.jalrovex.login.domain.entity.ConfirmCodeWithTokenRequest
import co.jalrovex.login.domain.entity.LoginResult
import co.jalrovex.login.domain.entity.SendCodeRequest
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.info.domain.entities.InfoPageType
import co.jalrovex.tokyo.info.navigation.InfoPageScreen

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import toothpick.Lazy

/**
 * The phone step: sends a code to the typed phone and, once it went, opens the code step. The
 * view lets the request go only with the privacy policy accepted.
 */
class PhonePresenter @Inject constructor(
    private val loginRepository: BaseLoginDataRepository<SendCodeRequest, ConfirmCodeWithTokenRequest, LoginResult>,
    private val errorHandler: ErrorHandler,
    // Resolved only when the policy link is tapped.
    private val router: Lazy<FlowRouter>,
) : BasePresenter<PhoneView>() {

    private var privacyPolicyChecked = false
    private var requestDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Also makes the view start listening to the checkbox.
        viewState.setPrivacyPolicyChecked(privacyPolicyChecked)
    }

    fun onPrivacyPolicyCheckedChanged(checked: Boolean) {
        privacyPolicyChecked = checked
        viewState.setPrivacyPolicyChecked(checked)
    }

    fun onPrivacyPolicyClicked() {
        router.get().navigateTo(InfoPageScreen(InfoPageType.PRIVACY_POLICY))
    }

    fun onRequestCodeClicked(phone: String) {
        if (requestDisposable?.isDisposed == false) return
        viewState.showRequestCodeProgress(true)
        requestDisposable = loginRepository.sendCode(SendCodeRequest(phone))
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                {
                    viewState.showRequestCodeProgress(false)
                    viewState.showCodeScreen()
                },
                { error ->
                    viewState.showRequestCodeProgress(false)
                    errorHandler.proceed(error) { viewState.showToast(it) }
                }
            )
            .apply { disposeOnDestroy() }
    }

    /** The sheet has already closed itself; a running request goes with the presenter. */
    fun onBackPressed() = Unit
}
