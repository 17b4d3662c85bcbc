/*
 * Wires the age-restriction layout's confirm and cancel buttons to callbacks supplied by the
 * caller while the model is bound, and clears both handlers on unbind so a recycled view keeps
 * none.
 */
package co.jalrovex.tokyo.catalog.ui.productslist.adapter

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R

/**
 * Item with button for age restriction
 */
abstract class AgeRestrictionEpoxyModel : BaseEpoxyModel<ViewHolder>(R.layout.layout_age_restriction) {
    /**
     * Both listeners must be assigned before bind runs, because reading an unset lateinit property
     * throws.
     */
    lateinit var onConfirmClickListener: () -> Unit
    lateinit var onCancelClickListener: () -> Unit

    override fun bind(holder: ViewHolder) {
        with(holder.binding) {
            btnConfirmAge.setOnClickListener { onConfirmClickListener() }
            btnCancelAge.setOnClickListener { onCancelClickListener() }
        }
    }

    override fun unbind(holder: ViewHolder) {
        with(holder.binding) {
            btnConfirmAge.setOnClickListener(null)
            btnCancelAge.setOnClickListener(null)
        }
    }

}
