/*
 * Epoxy view holder for the bookings count row, exposing its views through
 * ListItemBookingsCountBinding.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurants.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.restaurants.databinding.ListItemBookingsCountBinding

class BookingsCountHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemBookingsCountBinding>(parent) {
    /**
     * Wraps the already inflated row view in its generated binding.
     */
    override fun bindingFactory(view: View): ListItemBookingsCountBinding = ListItemBookingsCountBinding.bind(view)
}
