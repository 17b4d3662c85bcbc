/*
 * Builds the chats list. loadChats asks for the newest message of every chat type at once, and
 * ChatsListState runs that request, reporting data, errors, loading and refresh through the
 * controller defined here. The controller stores the data in chats and renders it. Pin and mute
 * flags are read from ChatSettingsStorage at render time, so toggling them re-renders without a
 * reload. A restart happens on first attach and on retry, and a refresh happens on pull-to-refresh
 * and whenever the repository's update observable emits.
 */
package co.jalrovex.tokyo.chat.presentation.chatslist

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.chat.data.local.ChatSettingsStorage
import co.jalrovex.tokyo.chat.domain.entities.ChatEntity
import co.jalrovex.tokyo.chat.navigation.ChatScreen
import co.jalrovex.tokyo.chat.presentation.mappers.ChatModelMapper
import co.jalrovex.tokyo.chat.presentation.models.ChatModel
import co.jalrovex.tokyo.profile_core.domain.ChatRepository
import co.jalrovex.tokyo.profile_core.domain.entities.ChatType
import io.reactivex.Single
import javax.inject.Inject

/**
 * One row per chat type with its newest message; pinned chats come first. Reloads whenever the
 * chats changed (e.g. a chat was read).
 */
class ChatsListPresenter @Inject constructor(
    private val chatRepository: ChatRepository,
    private val chatModelMapper: ChatModelMapper,
    private val chatSettingsStorage: ChatSettingsStorage,
    private val router: FlowRouter,
    private val errorHandler: ErrorHandler,
    private val systemMessageNotifier: SystemMessageNotifier
) : BasePresenter<ChatsListView>() {

    /**
     * The last data ChatsListState delivered. It is emptied when the state hides the data, and pin
     * and mute reuse it to re-render.
     */
    private var chats: List<ChatEntity> = emptyList()

    private val chatsListState = ChatsListState(
        requestFactory = { loadChats() },
        viewController = object : ChatsListState.ViewController {
            override fun showData(show: Boolean, data: List<ChatEntity>) {
                chats = if (show) data else emptyList()
                showChats()
            }

            override fun showError(show: Boolean, error: Throwable?) {
                // A hide, or a show without an error, clears the error view.
                if (show && error != null) {
                    errorHandler.proceed(error) { message -> viewState.showError(true, message) }
                } else {
                    viewState.showError(false, null)
                }
            }

            override fun showLoading(show: Boolean) {
                viewState.showLoading(show)
            }

            override fun showRefresh(show: Boolean) {
                viewState.showRefresh(show)
            }

            override fun showErrorPopup(error: Throwable) {
                errorHandler.proceed(error) { message -> systemMessageNotifier.error(message) }
            }
        }
    )

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        chatsListState.restart()
        // Each emission refreshes the list.
        chatRepository.getNeedChatListUpdateObservable()
            .observeOnUi()
            .subscribe { chatsListState.refresh() }
            .disposeOnDestroy()
    }

    override fun onDestroy() {
        chatsListState.release()
        super.onDestroy()
    }

    /**
     * The pull-to-refresh gesture; it only reloads a list already shown, otherwise the indicator
     * just goes away.
     */
    fun onRefresh() {
        // The gesture's own indicator is hidden at once; any further refresh indication is left to
        // ChatsListState.
        viewState.showRefresh(false)
        chatsListState.refresh()
    }

    fun onRetryClicked() {
        chatsListState.restart()
    }

    fun onChatClicked(chat: ChatModel) {
        router.navigateTo(ChatScreen(chat.type))
    }

    fun onMuteClicked(chat: ChatModel) {
        // Only the stored setting changes; the row is then rebuilt from chats with the new flag.
        chatSettingsStorage.setMuted(chat.type, !chat.isChatMuted)
        showChats()
    }

    fun onPinClicked(chat: ChatModel) {
        chatSettingsStorage.setPinned(chat.type, !chat.isChatPinned)
        showChats()
    }

    private fun showChats() {
        // Each row is the mapper's model with the stored pin and mute flags. With GENERIC then
        // ORDER and only ORDER pinned, the rows come out ORDER, GENERIC.
        val models = chats
            .map { chat ->
                chatModelMapper(chat).copy(
                    isChatPinned = chatSettingsStorage.isPinned(chat.type),
                    isChatMuted = chatSettingsStorage.isMuted(chat.type)
                )
            }
            // A stable sort: pinned chats go first, each group keeps the chat type order.
            .sortedByDescending { it.isChatPinned }
        viewState.showChats(models)
    }

    private fun loadChats(): Single<List<ChatEntity>> {
        // One request per ChatType, in declaration order. An empty Optional becomes a chat with a
        // null last message.
        val requests = ChatType.values().map { type ->
            chatRepository.getLastNotification(type)
                .map { lastMessage -> ChatEntity(type, lastMessage.orElseGet { null }) }
        }
        // zip waits for every request and hands back the results in source order as an array of
        // Any, hence the cast; one failing request fails the whole load.
        return Single.zip(requests) { results -> results.map { it as ChatEntity } }
            .subscribeOnIo()
            .observeOnUi()
    }
}
