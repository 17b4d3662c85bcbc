/*
 * An Epoxy controller that builds the order stop-list dialog: a title, one row per unavailable
 * product, and a controls row. It builds nothing until stopList is set, and rebuilds on every
 * assignment. The listeners come from the dialog, which applies canBeRepeated itself.
 */
package co.jalrovex.tokyo.cart_core.ui.stoplist.adapter

import android.content.res.Resources

import co.jalrovex.tokyo.cart_core.R
import co.jalrovex.tokyo.cart_core.presentation.models.StopListedOrderModel
import co.jalrovex.tokyo.resources.ui.adapter.BottomSheetTitleEpoxyModel_

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.EpoxyController

/**
 * Title, the order's unavailable products, then the controls.
 */
class OrderStopListController(
    private val resources: Resources,
    private val addAvailableClickListener: () -> Unit,
    private val doNothingClickListener: () -> Unit
) : EpoxyController() {

    @AutoModel
    lateinit var title: BottomSheetTitleEpoxyModel_

    @AutoModel
    lateinit var controls: OrderStopListControlsEpoxyModel_

    var stopList: StopListedOrderModel? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        val stopList = stopList ?: return

        // canBeRepeated picks between two title strings. The product rows below are the same
        // either way.
        title
            .title(
                resources.getString(
                    if (stopList.canBeRepeated) R.string.title_stop_list_order else R.string.title_stop_list_order_all
                )
            )
            .addTo(this)

        // The productId is the Epoxy id, so each product must appear only once in the list.
        stopList.unavailableProducts.forEach { product ->
            StopListProductEpoxyModel_()
                .id(product.productId)
                .product(product)
                .addTo(this)
        }

        // No flag is passed to the controls. Both buttons always show, and the dialog's listener
        // decides what adding does.
        controls
            .addAvailableClickListener(addAvailableClickListener)
            .doNothingClickListener(doNothingClickListener)
            .addTo(this)
    }
}
