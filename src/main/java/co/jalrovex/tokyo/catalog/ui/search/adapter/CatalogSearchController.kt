/*
 * Holds the latest results state set as one unit by setResults, and rebuilds from it. Exactly one
 * branch renders: spinner, error, empty message or the product rows.
 */
package co.jalrovex.tokyo.catalog.ui.search.adapter

import co.jalrovex.tokyo.catalog.presentation.model.ProductModel
import co.jalrovex.tokyo.catalog.ui.common.adapter.CatalogMessageEpoxyModel_
import co.jalrovex.tokyo.catalog.ui.common.adapter.CatalogProgressEpoxyModel_
import co.jalrovex.tokyo.catalog.ui.productslist.adapter.ProductEpoxyModel_
import co.jalrovex.tokyo.catalog.ui.productslist.adapter.ProductsListController

import com.airbnb.epoxy.EpoxyController

/**
 * Search results: the products found (out-of-stock ones in the products list's row), a spinner
 * while searching, or a message when nothing matched or the search failed.
 */
class CatalogSearchController(
    private val onProductClicked: (ProductModel) -> Unit,
    private val onIncreaseClicked: (ProductModel) -> Unit,
    private val onDecreaseClicked: (ProductModel) -> Unit,
    private val emptyText: String
) : EpoxyController() {

    private var products: List<ProductModel> = emptyList()
    private var isLoading = false
    private var isEmpty = false
    private var errorText: String? = null

    /**
     * All four values are replaced together and rebuilt once, so the list never mixes old and new
     * state.
     */
    fun setResults(list: List<ProductModel>, loading: Boolean, empty: Boolean, error: String?) {
        products = list
        isLoading = loading
        isEmpty = empty
        errorText = error
        requestModelBuild()
    }

    override fun buildModels() {
        val error = errorText
        // Loading outranks everything, so a stale error stays hidden while isLoading is true. The
        // isEmpty flag comes from the caller: with isEmpty false and no products, nothing is
        // shown.
        when {
            isLoading -> CatalogProgressEpoxyModel_().id("progress").addTo(this)
            error != null -> CatalogMessageEpoxyModel_().id("error").message(error).addTo(this)
            isEmpty -> CatalogMessageEpoxyModel_().id("empty").message(emptyText).addTo(this)
            else -> products.forEach { product ->
                // As in the products list: a product out of stock gets the unavailable row.
                if (product.inStopList) {
                    // Uses the same "product" id prefix as the normal row, so a product keeps its
                    // id when its stock changes.
                    ProductsListController.StopListedProductModel(product, onProductClicked)
                        .id("product", product.id)
                        .addTo(this)
                } else {
                    ProductEpoxyModel_()
                        .id("product", product.id)
                        .product(product)
                        .clickListener(onProductClicked)
                        .increaseClickListener(onIncreaseClicked)
                        .decreaseClickListener(onDecreaseClicked)
                        .addTo(this)
                }
            }
        }
    }
}
