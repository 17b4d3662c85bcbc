/*
 * Binds the announcement text into the alert row's tvText. The text is lateinit, so it must be set
 * on the generated CatalogAlertEpoxyModel_ before bind, as CatalogController does.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * The topline announcement over the catalog.
 */
@EpoxyModelClass
abstract class CatalogAlertEpoxyModel : BaseEpoxyModel<CatalogAlertHolder>(R.layout.list_item_catalog_alert) {

    @EpoxyAttribute
    lateinit var text: String

    override fun bind(holder: CatalogAlertHolder) {
        holder.binding.tvText.text = text
    }

    override fun createNewHolder(parent: ViewParent): CatalogAlertHolder = CatalogAlertHolder(parent)
}
