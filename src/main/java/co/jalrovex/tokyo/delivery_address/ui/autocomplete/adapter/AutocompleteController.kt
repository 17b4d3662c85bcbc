/*
 * Shows one clickable row per street suggestion; assigning results rebuilds the list.
 */
package co.jalrovex.tokyo.delivery_address.ui.autocomplete.adapter

import co.jalrovex.tokyo.delivery_address.domain.entities.AddressSearchResultEntity
import com.airbnb.epoxy.EpoxyController

/**
 * One row per suggested street.
 */
class AutocompleteController(
    private val clickListener: (AddressSearchResultEntity.Autocomplete) -> Unit
) : EpoxyController() {

    var results: List<AddressSearchResultEntity.Autocomplete> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // Ids come from the position, so a new result list reuses rows by index and Epoxy rebinds
        // those whose content changed.
        results.forEachIndexed { index, result ->
            AutocompleteResultEpoxyModel_()
                .id("result", index.toLong())
                .result(result)
                .clickListener(clickListener)
                .addTo(this)
        }
    }
}
