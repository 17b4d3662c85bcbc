/*
 * Binds a message row: message always goes into tvMessage, and retryClickListener decides both
 * whether btnRetry is visible and what a tap on it runs.
 */
package co.jalrovex.tokyo.catalog.ui.common.adapter

import android.view.ViewParent

import androidx.core.view.isVisible

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * A message shown in place of a list; with a retry listener it also shows the retry button.
 */
@EpoxyModelClass
abstract class CatalogMessageEpoxyModel : BaseEpoxyModel<CatalogMessageHolder>(R.layout.list_item_catalog_message) {

    @EpoxyAttribute
    lateinit var message: String

    @EpoxyAttribute
    var retryClickListener: (() -> Unit)? = null

    override fun bind(holder: CatalogMessageHolder) {
        with(holder.binding) {
            tvMessage.text = message
            // Read once into a local so the null check and the call below use the same value.
            val retry = retryClickListener
            btnRetry.isVisible = retry != null
            // The null branch clears any listener a recycled view kept from an earlier row.
            if (retry != null) btnRetry.setOnClickListener { retry() } else btnRetry.setOnClickListener(null)
        }
    }

    override fun unbind(holder: CatalogMessageHolder) {
        holder.binding.btnRetry.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): CatalogMessageHolder = CatalogMessageHolder(parent)
}
