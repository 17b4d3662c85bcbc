package co.jalrovex.tokyo.catalog.presentation.favorites

import co.jalrovex.tokyo.catalog.presentation.model.FavoriteProductModel

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface FavoritesView : MvpView {

    /**
     * Loading, an error, the empty state (no products and neither of the others) or the products.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFavorites(products: List<FavoriteProductModel>, isLoading: Boolean, errorText: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProductDialog(productId: Long)
}
