/*
 * Drives one chat screen. Messages come from ChatDataRepository a page at a time and are kept
 * newest first in messages; each change is mapped through ChatMessageModelMapper and handed to the
 * view reversed, oldest first. The first page and older pages share pageDisposable, so a reload
 * cancels a running older-page request, and a running request keeps scrolling from starting
 * another. A successful first-page load replaces the list, scrolls to the bottom and marks the
 * chat read, and sending a reply reloads the first page. Taps either act through the view or
 * navigate with the router.
 */
package co.jalrovex.tokyo.chat.presentation.chat

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.chat.R
import co.jalrovex.tokyo.chat.data.ChatDataRepository
import co.jalrovex.tokyo.chat.navigation.TrackingScreen
import co.jalrovex.tokyo.chat.presentation.mappers.ChatMessageModelMapper
import co.jalrovex.tokyo.chat.presentation.models.ButtonAction
import co.jalrovex.tokyo.chat.presentation.models.ButtonModel
import co.jalrovex.tokyo.chat.presentation.models.IncomingVacancyMessageModel
import co.jalrovex.tokyo.profile_core.domain.entities.ChatMessageEntity
import co.jalrovex.tokyo.profile_core.domain.entities.ChatType
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * One chat: its messages page by page (newest page first, older ones when scrolled to the top),
 * marked read once shown; buttons send replies, open links, the courier map or a vacancy response.
 */
class ChatPresenter @Inject constructor(
    private val chatType: ChatType,
    private val chatDataRepository: ChatDataRepository,
    private val chatMessageModelMapper: ChatMessageModelMapper,
    private val resourceManager: ResourceManager,
    private val router: FlowRouter,
    private val errorHandler: ErrorHandler,
    private val systemMessageNotifier: SystemMessageNotifier
) : BasePresenter<ChatView>() {

    /**
     * Loaded messages, newest first, as the pages come.
     */
    private var messages: List<ChatMessageEntity> = emptyList()

    /**
     * The page the next scroll to the top asks for. Each first-page load resets it to 2 and each
     * older page received raises it by one, e.g. loading 1 and then 2 leaves it at 3.
     */
    private var nextPage = FIRST_PAGE

    /**
     * Set when a page comes back empty; from then on scrolling to the top requests nothing until a
     * first-page load clears it.
     */
    private var allPagesLoaded = false

    /**
     * Replaced on each request and read by the guard in onScrolledToTop; onDestroy disposes it
     * itself.
     */
    private var pageDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // As an expression the when must cover every ChatType, so a new chat type needs a title
        // here to compile.
        val title = when (chatType) {
            ChatType.GENERIC -> R.string.label_chat_hot_news
            ChatType.ORDER -> R.string.label_chat_orders
        }
        viewState.setTitle(resourceManager.getString(title))
        loadFirstPage()
    }

    override fun onDestroy() {
        pageDisposable?.dispose()
        super.onDestroy()
    }

    fun onRetryClicked() {
        loadFirstPage()
    }

    /**
     * The oldest loaded message is on screen: the page before it is loaded, once at a time.
     */
    fun onScrolledToTop() {
        // Nothing is requested before the first page has given messages, after an empty page, or
        // while the shared request is still running.
        if (allPagesLoaded || pageDisposable?.isDisposed == false || messages.isEmpty()) return
        pageDisposable = chatDataRepository.getNotificationsList(chatType, nextPage)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { page ->
                    nextPage++
                    allPagesLoaded = page.isEmpty()
                    // Older pages go to the end, so messages already loaded keep their index,
                    // which the mapper uses as the id of a message without one. A failed page
                    // leaves nextPage as is, so the next scroll asks for it again.
                    messages = messages + page
                    showMessages()
                },
                { error -> errorHandler.proceed(error) { systemMessageNotifier.error(it) } }
            )
    }

    fun onButtonClicked(button: ButtonModel) {
        when (val action = button.action) {
            is ButtonAction.Reply -> sendMessage(action.text)
            is ButtonAction.Link -> viewState.openLink(action.url)
            ButtonAction.Tracking -> router.navigateTo(TrackingScreen)
            is ButtonAction.VacancyRespond -> viewState.showVacancyRespond(action.title)
        }
    }

    fun onMapMessageClicked() {
        router.navigateTo(TrackingScreen)
    }

    fun onVacancyMessageClicked(message: IncomingVacancyMessageModel) {
        viewState.showVacancyRespond(message.title)
    }

    fun onBackPressed() {
        router.exit()
    }

    private fun loadFirstPage() {
        pageDisposable?.dispose()
        viewState.showError(false, null)
        // The full-screen loader shows only when nothing is on screen; a reload with messages
        // shown keeps them visible instead.
        viewState.showLoading(messages.isEmpty())
        pageDisposable = chatDataRepository.getNotificationsList(chatType, FIRST_PAGE)
            .subscribeOnIo()
            .observeOnUi()
            .doFinally { viewState.showLoading(false) }
            .subscribe(
                { page ->
                    nextPage = FIRST_PAGE + 1
                    allPagesLoaded = page.isEmpty()
                    // Older pages loaded before are dropped here, and paging starts again from
                    // page 2.
                    messages = page
                    showMessages()
                    viewState.scrollToLastMessage()
                    readAllMessages()
                },
                { error ->
                    // Messages already shown stay; the error is then only a popup.
                    errorHandler.proceed(error) { message ->
                        if (messages.isEmpty()) {
                            viewState.showError(true, message)
                        } else {
                            systemMessageNotifier.error(message)
                        }
                    }
                }
            )
    }

    private fun sendMessage(text: String) {
        // Success reloads the first page so that the sent reply shows up; nothing is added to the
        // list locally.
        chatDataRepository.sendMessage(chatType, text)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { loadFirstPage() },
                { error -> errorHandler.proceed(error) { systemMessageNotifier.error(it) } }
            )
            .disposeOnDestroy()
    }

    /**
     * Showing the chat reads it; a failure leaves the messages unread and is not reported.
     */
    private fun readAllMessages() {
        chatDataRepository.readAllMessages(chatType)
            .subscribeOnIo()
            .subscribe({}, {})
            .disposeOnDestroy()
    }

    private fun showMessages() {
        val models = messages
            .mapIndexed { index, message -> chatMessageModelMapper.map(index, message, chatType) }
            .asReversed()
        viewState.showMessages(models)
    }

    private companion object {
        const val FIRST_PAGE = 1
    }
}
