package co.jalrovex.tokyo.chat.data

import co.jalrovex.tokyo.chat.data.remote.ChatApi
import co.jalrovex.tokyo.chat.data.remote.mapper.ChatMessageEntityMapper
import co.jalrovex.tokyo.chat.data.remote.models.SendChatMessageNetworkModel
import co.jalrovex.tokyo.chat.domain.entities.TrackingEntity
import co.jalrovex.tokyo.profile_core.domain.ChatRepository
import co.jalrovex.tokyo.profile_core.domain.entities.ChatMessageEntity
import co.jalrovex.tokyo.profile_core.domain.entities.ChatType
import co.jalrovex.tokyo.profile_core.domain.entities.LastMessageEntity
import co.jalrovex.tokyo.utils.Optional
import co.jalrovex.tokyo.utils.domain.entities.Data
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The chats on the backend. One instance for the app: it remembers whether unread messages exist
 * and tells the chats list to reload after anything changed a chat (read, sent).
 */
@Singleton
class ChatDataRepository @Inject constructor(
    private val chatApi: ChatApi,
    private val chatMessageEntityMapper: ChatMessageEntityMapper
) : ChatRepository {

    private val hasUnreadSubject: BehaviorSubject<Data<Boolean>> = BehaviorSubject.createDefault(Data())

    private val needChatListUpdateSubject: PublishSubject<Boolean> = PublishSubject.create()

    override fun getNotificationsList(type: ChatType, page: Int): Single<List<ChatMessageEntity>> =
        chatApi.getMessages(type.path, page)
            .map { messages -> messages.map<_, ChatMessageEntity>(chatMessageEntityMapper::map) }

    override fun getLastNotification(type: ChatType): Single<Optional<LastMessageEntity>> =
        chatApi.getLastMessage(type.path)
            .map { response ->
                val message = response.message
                if (message == null) {
                    Optional.empty()
                } else {
                    Optional.of(chatMessageEntityMapper.mapLast(message, response.unreadCount))
                }
            }

    /**
     * Without [forceRefresh] a known answer is given at once, without a request.
     */
    override fun hasUnreadSingle(forceRefresh: Boolean): Single<Boolean> {
        val cached = hasUnreadSubject.value?.value
        if (!forceRefresh && cached != null) return Single.just(cached)
        return chatApi.getUnread()
            .map { it.hasUnread }
            .doOnSuccess { hasUnreadSubject.onNext(Data(value = it)) }
    }

    /**
     * The current state, then every change. With [forceRefresh] (or nothing known yet) it is
     * loaded again: a loading state keeping the old value comes first, then the answer or the error
     * beside the old value.
     */
    override fun hasUnreadObservable(forceRefresh: Boolean): Observable<Data<Boolean>> =
        Observable.defer {
            val cached = hasUnreadSubject.value?.value
            if (!forceRefresh && cached != null) {
                hasUnreadSubject.hide()
            } else {
                hasUnreadSubject.onNext(Data(value = cached, isLoading = true))
                val load = chatApi.getUnread()
                    .doOnSuccess { hasUnreadSubject.onNext(Data(value = it.hasUnread)) }
                    .doOnError { hasUnreadSubject.onNext(Data(value = cached, error = it)) }
                    .ignoreElement()
                    .onErrorComplete()
                hasUnreadSubject.hide().mergeWith(load)
            }
        }

    /**
     * Emits true whenever the chats list is out of date.
     */
    override fun getNeedChatListUpdateObservable(): Observable<Boolean> = needChatListUpdateSubject.hide()

    override fun readAllMessages(type: ChatType): Completable =
        chatApi.readAllMessages(type.path)
            .doOnComplete {
                hasUnreadSubject.onNext(Data())
                needChatListUpdateSubject.onNext(true)
            }

    /**
     * Sends the user's [text] to the chat of [type].
     */
    fun sendMessage(type: ChatType, text: String): Completable =
        chatApi.sendMessage(type.path, SendChatMessageNetworkModel(text))
            .doOnComplete { needChatListUpdateSubject.onNext(true) }

    /**
     * Responds to the vacancy offered in the chat of [type].
     */
    fun respondVacancy(type: ChatType): Completable =
        chatApi.respondVacancy(type.path)
            .doOnComplete { needChatListUpdateSubject.onNext(true) }

    /**
     * The courier map of the user's current order.
     */
    fun getTracking(): Single<TrackingEntity> =
        chatApi.getTracking().map(chatMessageEntityMapper::mapTracking)

    private val ChatType.path: String
        get() = name.lowercase()
}
