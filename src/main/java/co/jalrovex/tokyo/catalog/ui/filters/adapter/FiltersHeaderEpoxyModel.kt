/*
 * Epoxy model for the header row of the filters list, whose only control is a reset button. The
 * controller decides whether reset is shown and supplies its callback. bind wires both, and unbind
 * removes the listener when the view is recycled.
 */
package co.jalrovex.tokyo.catalog.ui.filters.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.core.ui.invisible
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.catalog.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class FiltersHeaderEpoxyModel :
    BaseEpoxyModel<FiltersHeaderHolder>(R.layout.list_item_catalog_filters_header) {

    @EpoxyAttribute
    open var isResetButtonVisible: Boolean = false
    @EpoxyAttribute(DoNotHash)
    lateinit var resetClickListener: () -> Unit

    override fun bind(holder: FiltersHeaderHolder) {
        with(holder.binding) {
            btnReset.setOnClickListener({
                resetClickListener()
            })
            // The button is hidden with invisible() instead of being detached, so the listener set
            // just above stays in place whether or not it shows.
            if (isResetButtonVisible) {
                btnReset.visible()
            } else {
                btnReset.invisible()
            }
        }
    }

    /**
     * Clearing the listener here stops a recycled header from calling the reset lambda of a model
     * it no longer shows.
     */
    override fun unbind(holder: FiltersHeaderHolder) {
        holder.binding.btnReset.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent) = FiltersHeaderHolder(parent)
}
