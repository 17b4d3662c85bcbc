/*
 * Epoxy row for a day label; bind copies the date attribute into the holder's text view.
 */
package co.jalrovex.tokyo.chat.ui.chat.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.chat.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * The day label above the messages of one day.
 */
@EpoxyModelClass
abstract class DateEpoxyModel : BaseEpoxyModel<DateHolder>(R.layout.list_item_date) {

    /**
     * Being lateinit, reading it in bind before the generated setter has run throws.
     */
    @EpoxyAttribute
    lateinit var date: String

    override fun createNewHolder(parent: ViewParent): DateHolder {
        return DateHolder(parent)
    }

    override fun bind(holder: DateHolder) {
        holder.binding.tvDate.text = date
    }
}
