/*
 * Moxy view contract for the products list. Tabs and the list model replay their latest call to a
 * re-attached view. The product dialog runs once. The sort and filters dialogs reach only a view
 * that is attached.
 */
package co.jalrovex.tokyo.catalog.presentation.productslist

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ProductsListView : MvpView {

    /**
     * The category names, with the tab of the selected category.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTabs(tabs: List<String>, selectedIndex: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showList(model: ProductsListModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProductDialog(productId: Long)

    @StateStrategyType(SkipStrategy::class)
    fun showSortTypeDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showFiltersDialog()
}
