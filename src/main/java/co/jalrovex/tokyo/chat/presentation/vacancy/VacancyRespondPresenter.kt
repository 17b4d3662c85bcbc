package co.jalrovex.tokyo.chat.presentation.vacancy

import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.tokyo.chat.data.ChatDataRepository
import co.jalrovex.tokyo.profile_core.domain.entities.ChatType
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Sends the user's response to the vacancy offered in the chat ([chatType] comes from the chat
 * screen this sheet belongs to); the success sheet follows.
 */
class VacancyRespondPresenter @Inject constructor(
    private val chatType: ChatType,
    private val chatDataRepository: ChatDataRepository
) : BasePresenter<VacancyRespondView>() {

    private var respondDisposable: Disposable? = null

    /**
     * Done was tapped: the response is sent, once at a time.
     */
    fun showSuccess() {
        if (respondDisposable?.isDisposed == false) return
        respondDisposable = chatDataRepository.respondVacancy(chatType)
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .subscribe(
                { viewState.showSuccess() },
                { viewState.showError() }
            )
    }

    override fun onDestroy() {
        respondDisposable?.dispose()
        super.onDestroy()
    }
}
