/*
 * Binds an outgoing text message to its row by copying the message's text and time into two text
 * views; no listeners or images are set, so no unbind step is needed.
 */
package co.jalrovex.tokyo.chat.ui.chat.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.chat.R
import co.jalrovex.tokyo.chat.presentation.models.OutgoingMessageModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class OutgoingMessageEpoxyModel : BaseEpoxyModel<OutgoingMessageHolder>(
    R.layout.list_item_outgoing_text_message
) {

    @EpoxyAttribute
    lateinit var message: OutgoingMessageModel

    override fun createNewHolder(parent: ViewParent): OutgoingMessageHolder {
        return OutgoingMessageHolder(parent)
    }

    override fun bind(holder: OutgoingMessageHolder) = with(holder.binding) {
        tvText.text = message.text
        tvTime.text = message.time
    }
}
