/*
 * Holds the last state passed to setFavorites and turns it into rows in buildModels. Each
 * setFavorites call replaces all three fields together and asks Epoxy for a rebuild, and the
 * rebuild picks exactly one of four layouts: loader, error, empty state, or one row per product.
 * Taps go back out through the callbacks given to the constructor.
 */
package co.jalrovex.tokyo.catalog.ui.favorites.adapter

import co.jalrovex.tokyo.catalog.presentation.model.FavoriteProductModel
import co.jalrovex.tokyo.resources.ui.adapter.EmptyErrorEpoxyModel_
import co.jalrovex.tokyo.resources.ui.adapter.EmptyProgressEpoxyModel_
import co.jalrovex.tokyo.resources.ui.adapter.EmptyStateWithCatalogActionEpoxyModel_

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.EpoxyController

/**
 * The favorites list, or one of its whole-screen states: loading, error, or none yet (with a way
 * back to the menu).
 */
class FavoritesController(
    private val onProductClicked: (FavoriteProductModel) -> Unit,
    private val onIncreaseClicked: (FavoriteProductModel) -> Unit,
    private val onDecreaseClicked: (FavoriteProductModel) -> Unit,
    private val onFavoriteToggleClicked: (FavoriteProductModel) -> Unit,
    private val onRetryClicked: () -> Unit,
    private val onCatalogClicked: () -> Unit,
    private val emptyText: String,
    private val emptyImage: Int
) : EpoxyController() {

    @AutoModel
    lateinit var emptyState: EmptyStateWithCatalogActionEpoxyModel_

    @AutoModel
    lateinit var emptyError: EmptyErrorEpoxyModel_

    @AutoModel
    lateinit var emptyLoader: EmptyProgressEpoxyModel_

    private var products: List<FavoriteProductModel> = emptyList()
    private var isLoading = false
    private var errorText: String? = null

    fun setFavorites(list: List<FavoriteProductModel>, loading: Boolean, error: String?) {
        products = list
        isLoading = loading
        errorText = error
        requestModelBuild()
    }

    override fun buildModels() {
        val error = errorText
        // Branches run in order, and a non-empty list skips the first three: loading with an error
        // and no products shows only the loader, while loading with 3 products shows the 3 rows.
        when {
            isLoading && products.isEmpty() -> emptyLoader.addTo(this)
            error != null && products.isEmpty() ->
                emptyError
                    .errorText(error)
                    .retryClickListener(onRetryClicked)
                    .addTo(this)
            products.isEmpty() ->
                emptyState
                    .text(emptyText)
                    .imageDrawableRes(emptyImage)
                    .catalogClickListener(onCatalogClicked)
                    .addTo(this)
            else -> products.forEach { product ->
                FavoriteProductEpoxyModel_()
                    .id("favorite", product.id)
                    .product(product)
                    .productClickListener(onProductClicked)
                    .increaseClickListener(onIncreaseClicked)
                    .decreaseClickListener(onDecreaseClicked)
                    .favoriteToggleClickListener(onFavoriteToggleClicked)
                    .addTo(this)
            }
        }
    }
}
