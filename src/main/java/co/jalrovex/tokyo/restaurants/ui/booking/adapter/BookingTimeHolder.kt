/*
 * Epoxy view holder for a booking time row, exposing its views through ListItemBookingTimeBinding.
 */
package co.jalrovex.tokyo.restaurants.ui.booking.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.restaurants.databinding.ListItemBookingTimeBinding

class BookingTimeHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemBookingTimeBinding>(parent) {
    /**
     * Wraps the already inflated row view in its generated binding.
     */
    override fun bindingFactory(view: View): ListItemBookingTimeBinding = ListItemBookingTimeBinding.bind(view)
}
