package co.jalrovex.tokyo.catalog.presentation.search

import co.jalrovex.tokyo.catalog.presentation.model.ProductModel

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CatalogSearchView : MvpView {

    /**
     * The products found for the query; empty with isEmpty true when nothing matched.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showResults(products: List<ProductModel>, isLoading: Boolean, isEmpty: Boolean, errorText: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProductDialog(productId: Long)
}
