/*
 * Binds one booking list row by filling its text views with fixed strings and routing a row tap to
 * clickListener. unbind removes the view listener, so a recycled row keeps no previous click
 * handler.
 */
package co.jalrovex.tokyo.restaurants.ui.bookings.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.restaurants.R
import com.airbnb.epoxy.EpoxyAttribute

abstract class BookingEpoxyModel : BaseEpoxyModel<BookingHolder>(R.layout.list_item_booking) {

    /**
     * This is lateinit, so it must be set before a row is tapped. Otherwise the tap throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var clickListener: (bookingId: Int) -> Unit

    override fun bind(holder: BookingHolder) {
        holder.binding.apply {
            tvRestaurantName.text = "Ресторан, Примерная, 1"
            tvBookingTime.text = "Сегодня в 21:00"
            tvGuestCount.text = "2 человека"
            tvBookingStatus.text = "Не подтверждена"
            root.setOnClickListener {
                clickListener.invoke(0)
            }
        }
    }

    override fun unbind(holder: BookingHolder) {
        holder.binding.root.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent) = BookingHolder(parent)
}
