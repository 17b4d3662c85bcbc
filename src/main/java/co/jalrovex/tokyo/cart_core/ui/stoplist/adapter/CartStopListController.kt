/*
 * An Epoxy controller that builds the cart stop-list dialog: a title, one row per unavailable
 * product, and a controls row. It builds nothing until stopList is set, and rebuilds on every
 * assignment. The click listeners come from the dialog and are passed straight to the controls
 * model.
 */
package co.jalrovex.tokyo.cart_core.ui.stoplist.adapter

import android.content.res.Resources

import co.jalrovex.tokyo.cart_core.R
import co.jalrovex.tokyo.cart_core.presentation.models.StopListedCartModel
import co.jalrovex.tokyo.resources.ui.adapter.BottomSheetTitleEpoxyModel_

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.EpoxyController

/**
 * Title, the stop-listed products, then the controls.
 */
class CartStopListController(
    private val resources: Resources,
    private val deleteAndResumeClickListener: () -> Unit,
    private val deleteAndExitClickListener: () -> Unit
) : EpoxyController() {

    @AutoModel
    lateinit var title: BottomSheetTitleEpoxyModel_

    @AutoModel
    lateinit var controls: StopListControlsEpoxyModel_

    var stopList: StopListedCartModel? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        val stopList = stopList ?: return

        title
            .title(resources.getString(R.string.title_stop_list_cart))
            .addTo(this)

        // The productId is the Epoxy id, so each product must appear only once in the list.
        stopList.unavailableProducts.forEach { product ->
            StopListProductEpoxyModel_()
                .id(product.productId)
                .product(product)
                .addTo(this)
        }

        // canPlaceOrder decides whether the delete-and-resume button is visible.
        controls
            .canResume(stopList.canPlaceOrder)
            .deleteAndResumeClickListener(deleteAndResumeClickListener)
            .deleteAndExitClickListener(deleteAndExitClickListener)
            .addTo(this)
    }
}
