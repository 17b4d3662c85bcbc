package co.jalrovex.tokyo.catalog.ui.tokinder.adapter

import co.jalrovex.tokyo.catalog.presentation.model.TokinderProductModel

import com.airbnb.epoxy.EpoxyController

/**
 * The Tokinder card stack: a loader card while the first page loads, an error card if it failed,
 * otherwise the product cards followed by a loader card while more may come. Binding that last
 * card asks for the next page.
 */
class TokinderController(
    private val onRetry: () -> Unit,
    private val loadNextPage: () -> Unit
) : EpoxyController() {

    private var showData = false
    private var showLoading = false
    private var showError = false
    private var showPageProgress = false
    private var products: List<TokinderProductModel> = emptyList()

    fun setShowData(show: Boolean) {
        showData = show
        requestModelBuild()
    }

    fun setProducts(list: List<TokinderProductModel>) {
        products = list
        requestModelBuild()
    }

    fun setShowLoading(show: Boolean) {
        showLoading = show
        requestModelBuild()
    }

    fun setShowError(show: Boolean) {
        showError = show
        requestModelBuild()
    }

    fun setShowPageProgress(show: Boolean) {
        showPageProgress = show
        requestModelBuild()
    }

    override fun buildModels() {
        when {
            showLoading -> TokinderLoaderEpoxyModel_().id("loader").addTo(this)
            showError ->
                TokinderErrorEpoxyModel_()
                    .id("error")
                    .retryClickListener(onRetry)
                    .addTo(this)
            showData -> {
                products.forEach { product ->
                    TokinderProductEpoxyModel_()
                        .id("product", product.id)
                        .product(product)
                        .addTo(this)
                }
                if (showPageProgress) {
                    // A new id per page, so the loader card is bound (and asks for a page) again.
                    TokinderLoaderEpoxyModel_()
                        .id("page_loader", products.size.toLong())
                        .onBind { _, _, _ -> loadNextPage() }
                        .addTo(this)
                }
            }
        }
    }
}
