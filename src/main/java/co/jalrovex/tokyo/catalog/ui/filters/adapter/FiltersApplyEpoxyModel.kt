/*
 * Binds the Apply button to clickListener on bind and clears it on unbind, so a recycled view runs
 * no stale callback.
 */
package co.jalrovex.tokyo.catalog.ui.filters.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass

/**
 * The Apply button at the end of the filter sheet.
 */
@EpoxyModelClass
abstract class FiltersApplyEpoxyModel : BaseEpoxyModel<FiltersApplyHolder>(R.layout.list_item_filters_apply) {

    /**
     * DoNotHash keeps this lambda out of Epoxy's comparison, so a new lambda instance alone does
     * not mark the row changed.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var clickListener: () -> Unit

    override fun bind(holder: FiltersApplyHolder) {
        holder.binding.btnApply.setOnClickListener { clickListener() }
    }

    override fun unbind(holder: FiltersApplyHolder) {
        holder.binding.btnApply.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): FiltersApplyHolder = FiltersApplyHolder(parent)
}
