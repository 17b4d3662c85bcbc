/*
 * Builds one chat row per ChatModel, handing every row the same click, mute and pin listeners;
 * assigning chats rebuilds the list.
 */
package co.jalrovex.tokyo.chat.ui.chatslist.adapter

import co.jalrovex.tokyo.chat.presentation.models.ChatModel
import com.airbnb.epoxy.EpoxyController

/**
 * One swipeable row per chat.
 */
class ChatsListController(
    private val clickListener: (ChatModel) -> Unit,
    private val muteClickListener: (ChatModel) -> Unit,
    private val pinClickListener: (ChatModel) -> Unit
) : EpoxyController() {

    var chats: List<ChatModel> = emptyList()
        set(value) {
            field = value
            // Every assignment rebuilds, even of an equal list; Epoxy's diff then leaves unchanged
            // rows alone.
            requestModelBuild()
        }

    override fun buildModels() {
        // The chat id keys each row across rebuilds.
        chats.forEach { chat ->
            ChatEpoxyModel_()
                .id(chat.id)
                .chat(chat)
                .clickListener(clickListener)
                .muteClickListener(muteClickListener)
                .pinClickListener(pinClickListener)
                .addTo(this)
        }
    }
}
