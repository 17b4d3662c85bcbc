/*
 * Gives Epoxy's holder a view binding for the calendar cell layout, built by
 * ListItemAdventCalendarCellBinding.bind from the holder's view.
 */
package co.jalrovex.tokyo.advent.ui.advent.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.advent.databinding.ListItemAdventCalendarCellBinding

class AdventsCalendarCellHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemAdventCalendarCellBinding>(parent) {
    override fun bindingFactory(view: View): ListItemAdventCalendarCellBinding =
        ListItemAdventCalendarCellBinding.bind(view)
}
