/*
 * Runs the feedback form. On first attach it loads the profile once to prefill the name and phone.
 * sendFeedback then checks the three fields and posts them through the repository. A successful
 * send shows the success sheet and exits; a failed send stays on the form and shows an error
 * message.
 */
package co.jalrovex.tokyo.profile.presentation.feedback

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile_core.domain.UserRepository

import javax.inject.Inject

/**
 * The feedback form, prefilled with the user's name and phone. A sent message shows the success
 * sheet and closes the form.
 */
class FeedbackPresenter @Inject constructor(
    private val router: FlowRouter,
    private val userRepository: UserRepository,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val messageNotifier: SystemMessageNotifier
) : BasePresenter<FeedbackView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A failed profile lookup is ignored, so the fields stay unset and the user types them in.
        userRepository.profileSingle()
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .subscribe(
                { user ->
                    viewState.setName(user.fullName.orEmpty())
                    viewState.setPhone(user.phone)
                },
                { }
            )
            .disposeOnDestroy()
    }

    fun sendFeedback(name: String, phone: String, text: String) {
        // Input with only whitespace counts as empty, so "  " in any field stops the send before
        // any request is made.
        if (name.isBlank() || phone.isBlank() || text.isBlank()) {
            messageNotifier.error(resourceManager.getString(R.string.error_feedback_fields_required))
            return
        }
        // The name and text are trimmed; the phone is sent as typed.
        userRepository.sendFeedback(name.trim(), phone, text.trim())
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showSubmitLoading(true) }
            .doFinally { viewState.showSubmitLoading(false) }
            .subscribe(
                {
                    // Shown just before exit; as a OneExecution command it is not replayed on a
                    // recreated view.
                    viewState.showSuccessModal()
                    router.exit()
                },
                { error -> errorHandler.proceed(error) { messageNotifier.error(it) } }
            )
            .disposeOnDestroy()
    }

    fun onBackPressed() {
        router.exit()
    }
}
