/*
 * Moxy view of the chats list. Every command is AddToEndSingle, so a reattached view gets the
 * latest list, loader, error and refresh state replayed.
 */
package co.jalrovex.tokyo.chat.presentation.chatslist

import co.jalrovex.tokyo.chat.presentation.models.ChatModel
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface ChatsListView : MvpView {

    @AddToEndSingle
    fun showChats(chats: List<ChatModel>)

    @AddToEndSingle
    fun showLoading(show: Boolean)

    /**
     * [message] says what went wrong while [show] is true.
     */
    @AddToEndSingle
    fun showError(show: Boolean, message: String?)

    @AddToEndSingle
    fun showRefresh(show: Boolean)
}
