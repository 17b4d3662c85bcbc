/*
 * Builds the address picker as Epoxy rows from three properties, and each of their setters
 * schedules a rebuild. Rows pass the whole selection model to the row or edit callbacks, not just
 * an id.
 */
package co.jalrovex.tokyo.delivery_address.ui.addressselection.adapter

import co.jalrovex.tokyo.delivery_address.presentation.models.DeliveryAddressSelectionModel
import co.jalrovex.tokyo.resources.ui.adapter.BottomSheetTitleEpoxyModel_
import co.jalrovex.tokyo.resources.ui.adapter.PageProgressEpoxyModel_
import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.EpoxyController

/**
 * The address picker list: [title], a loader while loading or one row per address, and the "new
 * address" button. Use with DeliveryAddressSelectionItemDecoration for the dividers.
 */
class DeliveryAddressSelectionController(
    private val addressClickListener: (DeliveryAddressSelectionModel) -> Unit,
    private val editClickListener: (DeliveryAddressSelectionModel) -> Unit,
    private val addClickListener: () -> Unit
) : EpoxyController() {

    /**
     * Epoxy creates the AutoModel fields before every build and gives them stable generated ids,
     * so each can be added once per build without calling id().
     */
    @AutoModel
    lateinit var title: BottomSheetTitleEpoxyModel_

    @AutoModel
    lateinit var loader: PageProgressEpoxyModel_

    @AutoModel
    lateinit var addAddress: AddDeliveryAddressEpoxyModel_

    var titleText: String = ""
        set(value) {
            field = value
            requestModelBuild()
        }

    var addresses: List<DeliveryAddressSelectionModel> = emptyList()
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
        title
            .title(titleText)
            .addTo(this)
        loader.addIf(isLoading, this)
        // Rows are left out while loading, so the loader replaces the list instead of sitting
        // above it as in the plain address list.
        if (!isLoading) {
            addresses.forEach { address ->
                DeliveryAddressSelectionEpoxyModel_()
                    .id(address.id)
                    .address(address)
                    .clickListener(addressClickListener)
                    .editClickListener(editClickListener)
                    .addTo(this)
            }
        }
        // Unlike the plain address list, the add button stays visible during loading.
        addAddress
            .clickListener(addClickListener)
            .addTo(this)
    }
}
