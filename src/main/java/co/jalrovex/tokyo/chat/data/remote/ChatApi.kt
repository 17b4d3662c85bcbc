package co.jalrovex.tokyo.chat.data.remote

import co.jalrovex.tokyo.chat.data.remote.models.ChatLastMessageNetworkModel
import co.jalrovex.tokyo.chat.data.remote.models.ChatMessageNetworkModel
import co.jalrovex.tokyo.chat.data.remote.models.ChatUnreadNetworkModel
import co.jalrovex.tokyo.chat.data.remote.models.SendChatMessageNetworkModel
import co.jalrovex.tokyo.chat.data.remote.models.TrackingNetworkModel

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The user's chats. [type] is a chat type in lower case ("generic", "order"); every call needs the
 * user's token.
 */
interface ChatApi {

    /**
     * One page (from 1) of the chat's messages, newest first; an empty page means no more.
     */
    @GET("api/chats/{type}/messages")
    fun getMessages(
        @Path("type") type: String,
        @Query("page") page: Int
    ): Single<List<ChatMessageNetworkModel>>

    /**
     * The newest message of the chat (null while the chat is empty) and how many are unread.
     */
    @GET("api/chats/{type}/last_message")
    fun getLastMessage(
        @Path("type") type: String
    ): Single<ChatLastMessageNetworkModel>

    /**
     * Whether any chat has unread messages.
     */
    @GET("api/chats/unread")
    fun getUnread(): Single<ChatUnreadNetworkModel>

    /**
     * Marks every message of the chat read.
     */
    @POST("api/chats/{type}/read")
    fun readAllMessages(
        @Path("type") type: String
    ): Completable

    /**
     * Sends the user's message (e.g. a quick reply) to the chat; the answer comes as new messages.
     */
    @POST("api/chats/{type}/messages")
    fun sendMessage(
        @Path("type") type: String,
        @Body body: SendChatMessageNetworkModel
    ): Completable

    /**
     * The user responds to the vacancy offered in the chat.
     */
    @POST("api/chats/{type}/vacancy_respond")
    fun respondVacancy(
        @Path("type") type: String
    ): Completable

    /**
     * Where the courier of the user's current order is, with its restaurant and destination.
     */
    @GET("api/chats/order/tracking")
    fun getTracking(): Single<TrackingNetworkModel>
}
