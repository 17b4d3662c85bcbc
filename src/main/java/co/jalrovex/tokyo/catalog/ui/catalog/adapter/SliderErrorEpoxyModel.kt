/*
 * Shows an error row for the promotion carousel in an Epoxy list. bind fills the title from
 * errorText through a format string and hooks the retry button to retryClickListener, and unbind
 * clears that listener again.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class SliderErrorEpoxyModel
    : BaseEpoxyModel<SliderErrorHolder>(R.layout.list_item_promotion_carousel_error) {

    @EpoxyAttribute
    lateinit var errorText: String

    @EpoxyAttribute
    lateinit var retryClickListener: () -> Unit

    override fun bind(holder: SliderErrorHolder) = with(holder.binding) {
        tvTitle.text = root.context.getString(R.string.error_catalog_slider, errorText)
        btnRetry.setOnClickListener { retryClickListener() }
    }

    // Clearing the listener stops a recycled view from running this model's retry callback once
    // another model reuses it.
    override fun unbind(holder: SliderErrorHolder) {
        holder.binding.btnRetry.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent) = SliderErrorHolder(parent)
}
