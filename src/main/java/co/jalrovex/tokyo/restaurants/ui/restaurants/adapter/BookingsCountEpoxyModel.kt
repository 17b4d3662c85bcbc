/*
 * Renders the bookings counter row: bind puts count into a formatted string resource and makes the
 * card forward taps to bookingCountClickListener, and unbind removes that tap handler.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurants.adapter

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.restaurants.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class BookingsCountEpoxyModel : BaseEpoxyModel<BookingsCountHolder>(R.layout.list_item_bookings_count) {

    @EpoxyAttribute
    var count: Int = 0

    /**
     * Must be assigned before bind, since reading an unset lateinit throws.
     */
    @EpoxyAttribute
    lateinit var bookingCountClickListener: () -> Unit

    override fun bind(holder: BookingsCountHolder) {
        val (binding) = holder
        binding.apply {
            tvBookingsCount.text = root.context.getString(R.string.label_bookings_value).format(count)
            cvBookingCounter.setOnClickListener {
                bookingCountClickListener()
            }
        }
    }

    /**
     * Clearing the handler keeps a recycled view from invoking this model's lambda.
     */
    override fun unbind(holder: BookingsCountHolder) {
        with(holder.binding) {
            cvBookingCounter.setOnClickListener(null)
        }
    }
}
