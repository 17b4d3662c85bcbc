package co.jalrovex.tokyo.catalog_core.navigation

import co.jalrovex.tokyo.catalog.navigation.screens.BookingCatalogScreen
import co.jalrovex.tokyo.catalog.navigation.screens.CatalogFlowScreen

import ru.terrakok.cicerone.android.support.SupportAppScreen

import javax.inject.Inject

/**
 * The catalog's entry screens for other features, which do not see the catalog package.
 */
class CatalogScreenFactory @Inject constructor() {

    /**
     * The menu tab: the catalog home in its own flow.
     */
    fun getCatalogFlowScreen(): SupportAppScreen = CatalogFlowScreen

    /**
     * The first screen of a booking's pre-order flow: the restaurant's categories with search,
     * favorites and filters.
     */
    fun getBookingCatalogScreen(): SupportAppScreen = BookingCatalogScreen
}
