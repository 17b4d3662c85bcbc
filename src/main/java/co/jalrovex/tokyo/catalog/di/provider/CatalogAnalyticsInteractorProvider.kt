package co.jalrovex.tokyo.catalog.di.provider

import co.jalrovex.tky.analytics.Analytics
import co.jalrovex.tokyo.catalog_analytics.CatalogAnalyticsInteractor

import javax.inject.Inject
import javax.inject.Provider

/**
 * Bound with providesSingleton(): the navigation path it keeps is shared by all catalog screens.
 */
class CatalogAnalyticsInteractorProvider @Inject constructor(
    private val analytics: Analytics
) : Provider<CatalogAnalyticsInteractor> {
    override fun get(): CatalogAnalyticsInteractor = CatalogAnalyticsInteractor(analytics)
}
