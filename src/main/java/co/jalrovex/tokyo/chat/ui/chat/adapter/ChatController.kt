/*
 * Epoxy controller for the chat list. Setting messages triggers a model build that walks the list
 * in order, inserts a date row whenever the day label changes, and then adds one model per
 * message, chosen by its class. The owner passes in the click listeners for maps, vacancies and
 * buttons, and they are attached to the rows.
 */
package co.jalrovex.tokyo.chat.ui.chat.adapter

import co.jalrovex.tokyo.chat.presentation.models.ButtonModel
import co.jalrovex.tokyo.chat.presentation.models.IncomingMapMessageModel
import co.jalrovex.tokyo.chat.presentation.models.IncomingMessageModel
import co.jalrovex.tokyo.chat.presentation.models.IncomingVacancyMessageModel
import co.jalrovex.tokyo.chat.presentation.models.MessageButtonModel
import co.jalrovex.tokyo.chat.presentation.models.MessageModel
import co.jalrovex.tokyo.chat.presentation.models.OutgoingImageMessageModel
import co.jalrovex.tokyo.chat.presentation.models.OutgoingMessageModel
import com.airbnb.epoxy.EpoxyController

/**
 * The messages oldest first, a day label above the first message of each day. A tap on a map
 * message or a vacancy goes to its listener, as do taps on buttons.
 */
class ChatController(
    private val buttonClickListener: (ButtonModel) -> Unit,
    private val mapClickListener: (IncomingMapMessageModel) -> Unit,
    private val vacancyClickListener: (IncomingVacancyMessageModel) -> Unit
) : EpoxyController() {

    /**
     * Each assignment rebuilds the models; the list is expected oldest first.
     */
    var messages: List<MessageModel> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // Each label is compared with the row before. For example, yesterday, yesterday, today
        // gives a yesterday row, two messages, a today row and one message.
        var previousDate: String? = null
        messages.forEach { message ->
            if (message.date != previousDate) {
                // The id pairs a date prefix with the label, keeping it apart from message ids.
                DateEpoxyModel_()
                    .id("date", message.date)
                    .date(message.date)
                    .addTo(this)
                previousDate = message.date
            }
            addMessage(message)
        }
    }

    private fun addMessage(message: MessageModel) {
        // Each kind gets its own id prefix, so equal ids in different kinds stay distinct models.
        when (message) {
            is IncomingMessageModel -> IncomingMessageEpoxyModel_()
                .id("incoming", message.id)
                .message(message)
                .addTo(this)
            is IncomingMapMessageModel -> IncomingMapMessageEpoxyModel_()
                .id("map", message.id)
                .message(message)
                .onBind { _, holder, _ ->
                    // The map itself takes the touches, so it gets the listener too.
                    holder.binding.containerCard.setOnClickListener { mapClickListener(message) }
                    // The listeners are set on every bind, so a recycled view always calls back
                    // with the message it now shows.
                    holder.binding.mapView.setOnClickListener { mapClickListener(message) }
                }
                .addTo(this)
            is IncomingVacancyMessageModel -> IncomingVacancyMessageEpoxyModel_()
                .id("vacancy", message.id)
                .message(message)
                .onBind { _, holder, _ ->
                    holder.binding.containerMessage.setOnClickListener { vacancyClickListener(message) }
                }
                .addTo(this)
            is MessageButtonModel -> MessageButtonsLayoutEpoxyModel_()
                .id("buttons", message.id)
                .buttons(message)
                .clickListener(buttonClickListener)
                .addTo(this)
            is OutgoingMessageModel -> OutgoingMessageEpoxyModel_()
                .id("outgoing", message.id)
                .message(message)
                .addTo(this)
            is OutgoingImageMessageModel -> OutgoingImageMessageEpoxyModel_()
                .id("outgoing_image", message.id)
                .message(message)
                .addTo(this)
        }
    }
}
