/*
 * Epoxy view holder for a bookings list row, exposing its views through ListItemBookingBinding.
 */
package co.jalrovex.tokyo.restaurants.ui.bookings.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.restaurants.databinding.ListItemBookingBinding

class BookingHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemBookingBinding>(parent) {
    /**
     * Wraps the already inflated row view in its generated binding.
     */
    override fun bindingFactory(view: View): ListItemBookingBinding = ListItemBookingBinding.bind(view)
}
