/*
 * Moxy view of the booking catalog: a single replayed call carries the whole screen state, while
 * the dialog and modal calls are not stored.
 */
package co.jalrovex.tokyo.catalog.presentation.booking

import co.jalrovex.tokyo.catalog.presentation.model.BookingCategoryModel

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BookingCatalogView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCategories(
        categories: List<BookingCategoryModel>,
        selectedFiltersCount: Int,
        isLoading: Boolean,
        errorText: String?
    )

    /**
     * SkipStrategy drops the call when no view is attached at that moment.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showFiltersDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showLoginModal()
}
