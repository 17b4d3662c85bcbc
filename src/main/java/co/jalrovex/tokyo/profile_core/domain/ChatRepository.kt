/*
 * Declares reactive chat notification access: paged message lists, the latest message, unread
 * state as a one-shot Single or an ongoing Observable, a stream that signals when the chat list
 * needs updating, and marking all messages of a chat type as read.
 */
package co.jalrovex.tokyo.profile_core.domain

import co.jalrovex.tokyo.profile_core.domain.entities.ChatMessageEntity
import co.jalrovex.tokyo.profile_core.domain.entities.ChatType
import co.jalrovex.tokyo.profile_core.domain.entities.LastMessageEntity
import co.jalrovex.tokyo.utils.Optional
import co.jalrovex.tokyo.utils.domain.entities.Data
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ChatRepository {
    fun getNotificationsList(type: ChatType, page: Int): Single<List<ChatMessageEntity>>
    fun getLastNotification(type: ChatType): Single<Optional<LastMessageEntity>>
    /**
     * Both unread queries default forceRefresh to true, so callers pass true unless they opt out.
     */
    fun hasUnreadSingle(forceRefresh: Boolean = true): Single<Boolean>
    fun hasUnreadObservable(forceRefresh: Boolean = true): Observable<Data<Boolean>>

    fun getNeedChatListUpdateObservable(): Observable<Boolean>

    fun readAllMessages(type: ChatType): Completable
}
