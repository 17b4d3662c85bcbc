package co.jalrovex.tokyo.catalog.presentation.tokinder

import co.jalrovex.tokyo.catalog.presentation.model.TokinderProductModel

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface TokinderView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProducts(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProducts(products: List<TokinderProductModel>)

    /**
     * The first page is loading.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyProgress(show: Boolean)

    /**
     * There are no products at all.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyView(show: Boolean)

    /**
     * The first page failed to load.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyError(show: Boolean)

    /**
     * A further page is loading, or more may follow.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPageProgress(show: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showLoginDialog()
}
