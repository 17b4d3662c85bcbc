package co.jalrovex.tokyo.restaurants.ui.booking.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.domain.entities.BookingTime
import co.jalrovex.tokyo.restaurants.presentation.models.BookingTimeModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * One part of the day in the time picker, checked when it is the current choice.
 */
@EpoxyModelClass
abstract class BookingTimeEpoxyModel : BaseEpoxyModel<BookingTimeHolder>(R.layout.list_item_booking_time) {

    @EpoxyAttribute
    lateinit var time: BookingTimeModel

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var clickListener: (BookingTime) -> Unit

    override fun bind(holder: BookingTimeHolder) {
        with(holder.binding) {
            rbTime.text = time.name
            rbTime.isChecked = time.isSelected
            // The radio button takes the whole row, so a tap anywhere picks the time.
            rbTime.setOnClickListener { clickListener(time.time) }
        }
    }

    override fun unbind(holder: BookingTimeHolder) {
        holder.binding.rbTime.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): BookingTimeHolder = BookingTimeHolder(parent)
}
