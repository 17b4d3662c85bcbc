/*
 * Moxy view of one chat. AddToEndSingle commands keep only their latest call and replay it to a
 * reattached view, while OneExecution commands (scroll, vacancy sheet, link) run once and are not
 * replayed.
 */
package co.jalrovex.tokyo.chat.presentation.chat

import co.jalrovex.tokyo.chat.presentation.models.MessageModel
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ChatView : MvpView {

    @AddToEndSingle
    fun setTitle(title: String)

    /**
     * [messages] go oldest first.
     */
    @AddToEndSingle
    fun showMessages(messages: List<MessageModel>)

    @AddToEndSingle
    fun showLoading(show: Boolean)

    @AddToEndSingle
    fun showError(show: Boolean, message: String?)

    @OneExecution
    fun scrollToLastMessage()

    @OneExecution
    fun showVacancyRespond(title: String)

    @OneExecution
    fun openLink(url: String)
}
