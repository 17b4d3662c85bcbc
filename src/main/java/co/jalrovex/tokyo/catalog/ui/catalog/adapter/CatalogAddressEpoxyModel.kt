/*
 * Epoxy model for the current-address row. bind shows address and makes the whole row call
 * clickListener, and unbind removes that listener before the view is reused. address is read in
 * bind and clickListener on each tap, so each must be set by then.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class CatalogAddressEpoxyModel : BaseEpoxyModel<CatalogAddressHolder>(R.layout.list_item_catalog_current_address) {

    @EpoxyAttribute
    lateinit var address: String

    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    override fun bind(holder: CatalogAddressHolder) = with(holder.binding) {
        tvAddress.text = address
        root.setOnClickListener { clickListener.invoke() }
    }

    override fun unbind(holder: CatalogAddressHolder) = with(holder.binding) {
        root.setOnClickListener(null)
    }
}
