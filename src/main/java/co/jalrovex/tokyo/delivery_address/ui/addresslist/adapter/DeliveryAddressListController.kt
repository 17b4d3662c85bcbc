/*
 * Turns the address list and the loading flag into Epoxy rows; assigning either property rebuilds
 * the list, and a tapped row reports only its address id.
 */
package co.jalrovex.tokyo.delivery_address.ui.addresslist.adapter

import co.jalrovex.tokyo.delivery_address.presentation.models.DeliveryAddressModel
import co.jalrovex.tokyo.delivery_address.ui.addressselection.adapter.AddDeliveryAddressEpoxyModel_
import co.jalrovex.tokyo.resources.ui.adapter.PageProgressEpoxyModel_
import com.airbnb.epoxy.EpoxyController

/**
 * A loader while loading, the addresses, then the "new address" button (hidden while loading).
 */
class DeliveryAddressListController(
    private val addressClickListener: (addressId: Long) -> Unit,
    private val addClickListener: () -> Unit
) : EpoxyController() {

    /**
     * Each assignment schedules a rebuild, and Epoxy diffs the new models against the shown ones,
     * so replacing the whole list is the way to update it.
     */
    var addresses: List<DeliveryAddressModel> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    var isLoading: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // Loader and rows do not exclude each other: addresses still held while loading appear
        // below the loader.
        PageProgressEpoxyModel_()
            .id("loader")
            .addIf(isLoading, this)
        addresses.forEach { address ->
            DeliveryAddressEpoxyModel_()
                .id(address.id)
                .address(address)
                .clickListener(addressClickListener)
                .addTo(this)
        }
        AddDeliveryAddressEpoxyModel_()
            .id("add_address")
            .clickListener(addClickListener)
            .addIf(!isLoading, this)
    }
}
