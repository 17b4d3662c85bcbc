/*
 * Epoxy model for one autocomplete search result row. bind shows the result's street and
 * description and sends a row tap to clickListener with that result. unbind clears the click
 * listener so a recycled view holds no reference to this model's result.
 */
package co.jalrovex.tokyo.delivery_address.ui.autocomplete.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.delivery_address.R
import co.jalrovex.tokyo.delivery_address.domain.entities.AddressSearchResultEntity
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class AutocompleteResultEpoxyModel :
        BaseEpoxyModel<AutocompleteResultHolder>(R.layout.list_item_autocomplete_result) {

    @EpoxyAttribute
    lateinit var result: AddressSearchResultEntity.Autocomplete

    @EpoxyAttribute
    lateinit var clickListener: (AddressSearchResultEntity.Autocomplete) -> Unit

    override fun bind(holder: AutocompleteResultHolder) = with(holder.binding) {
        tvStreet.text = result.street

        tvDescription.text = result.description

        // Captures this model's result, so the tap reports the row that was bound, not a later
        // one.
        root.setOnClickListener {
            clickListener(result)
        }
    }

    /**
     * Only the root listener is set in bind, so only it needs clearing.
     */
    override fun unbind(holder: AutocompleteResultHolder) = with(holder.binding) {
        root.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent) = AutocompleteResultHolder(parent)

}
