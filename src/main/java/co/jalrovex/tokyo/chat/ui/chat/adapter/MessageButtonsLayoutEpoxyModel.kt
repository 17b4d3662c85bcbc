/*
 * Renders a message's reply buttons as text views built at bind time, one per entry in
 * buttons.texts, each handing its ButtonModel to clickListener when tapped. On a rebind Epoxy
 * passes the previously bound model, and the views are rebuilt only when buttons differs, so an
 * unchanged list keeps its existing views.
 */
package co.jalrovex.tokyo.chat.ui.chat.adapter

import android.view.LayoutInflater
import android.view.ViewParent
import android.widget.TextView
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.chat.R
import co.jalrovex.tokyo.chat.presentation.models.ButtonModel
import co.jalrovex.tokyo.chat.presentation.models.MessageButtonModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class MessageButtonsLayoutEpoxyModel : BaseEpoxyModel<MessageButtonsLayoutHolder>(
    R.layout.list_item_message_buttons_layout
) {

    @EpoxyAttribute
    lateinit var buttons: MessageButtonModel

    @EpoxyAttribute
    lateinit var clickListener: (ButtonModel) -> Unit

    override fun createNewHolder(parent: ViewParent): MessageButtonsLayoutHolder {
        return MessageButtonsLayoutHolder(parent)
    }

    /**
     * Epoxy passes a model of the same generated type here, and buttons() is that subclass's
     * getter for the attribute.
     */
    override fun bind(holder: MessageButtonsLayoutHolder, previouslyBoundModel: EpoxyModel<*>) {
        val previous = previouslyBoundModel as MessageButtonsLayoutEpoxyModel_

        if (buttons != previous.buttons()) {
            bind(holder)
        }
    }

    override fun bind(holder: MessageButtonsLayoutHolder) = with(holder.binding) {
        // Clearing first stops a recycled holder from keeping buttons of an earlier message; an
        // empty texts list leaves the container empty.
        containerMessageButtonsLayout.removeAllViews()

        val inflater = LayoutInflater.from(holder.binding.root.context)

        buttons.texts.forEach { button ->
            val option = inflater.inflate(R.layout.list_item_message_button, containerMessageButtonsLayout, false) as TextView
            option.text = button.text

            containerMessageButtonsLayout.addView(option)

            option.setOnClickListener {
                clickListener.invoke(button)
            }
        }
    }
}
