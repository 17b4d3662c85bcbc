/*
 * Gives the booking search row's holder its view binding by wrapping the item view with
 * ListItemBookingSearchBinding.bind.
 */
package co.jalrovex.tokyo.catalog.ui.booking.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemBookingSearchBinding

class BookingSearchHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemBookingSearchBinding>(parent) {
    override fun bindingFactory(view: View): ListItemBookingSearchBinding = ListItemBookingSearchBinding.bind(view)
}
