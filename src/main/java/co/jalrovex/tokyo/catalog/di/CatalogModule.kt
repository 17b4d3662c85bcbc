/*
 * Registers the catalog's bindings in a Toothpick module. Retrofit API interfaces come from
 * providers, repository interfaces map to data implementations, and the filter repository, the
 * analytics interactor and the use-case interfaces are wired for the screens that inject them.
 * Provider bindings use providesSingleton(), so each provider's get() runs once in the scope that
 * installs the module and its result is reused. Class bindings marked singleton() likewise create
 * one implementation instance.
 */
package co.jalrovex.tokyo.catalog.di

import co.jalrovex.tokyo.cart_core.ProductCardDialogProvider
import co.jalrovex.tokyo.catalog.data.AnnouncementDataRepository
import co.jalrovex.tokyo.catalog.data.CatalogDataRepository
import co.jalrovex.tokyo.catalog.data.OrderFeedbackDataRepository
import co.jalrovex.tokyo.catalog.data.SliderDataRepository
import co.jalrovex.tokyo.catalog.data.remote.api.AnnouncementApi
import co.jalrovex.tokyo.catalog.data.remote.api.FavoritesApi
import co.jalrovex.tokyo.catalog.data.remote.api.OrderFeedbackApi
import co.jalrovex.tokyo.catalog.data.remote.api.SliderApi
import co.jalrovex.tokyo.catalog.di.provider.AnnouncementApiProvider
import co.jalrovex.tokyo.catalog.di.provider.CatalogAnalyticsInteractorProvider
import co.jalrovex.tokyo.catalog.di.provider.FavoritesApiProvider
import co.jalrovex.tokyo.catalog.di.provider.OrderFeedbackApiProvider
import co.jalrovex.tokyo.catalog.di.provider.SliderApiProvider
import co.jalrovex.tokyo.catalog.domain.OrderFeedbackRepository
import co.jalrovex.tokyo.catalog.ui.productcard.CatalogProductCardDialogProvider
import co.jalrovex.tokyo.catalog_analytics.CatalogAnalyticsInteractor
import co.jalrovex.tokyo.catalog_core.domain.AnnouncementRepository
import co.jalrovex.tokyo.catalog_core.domain.CatalogRepository
import co.jalrovex.tokyo.catalog_core.di.provider.FiltersRepositoryProvider
import co.jalrovex.tokyo.catalog_core.domain.FiltersRepository
import co.jalrovex.tokyo.catalog_core.domain.SliderRepository
import co.jalrovex.tokyo.catalog_core.domain.interactor.CatalogInteractor
import co.jalrovex.tokyo.catalog_core.domain.usecase.GetCategoriesUseCase
import co.jalrovex.tokyo.catalog_core.domain.usecase.GetProductsUseCase
import co.jalrovex.tokyo.catalog_core.domain.usecase.GetTagsUseCase

import toothpick.config.Module

/**
 * The catalog's app-wide bindings, for the app scope ("app_scope", next to NetworkModule and
 * RepositoryModule, which binds FavoritesRepository and FiltersRepositoryFactory). CatalogApi
 * comes from di.provider.CatalogApiProvider there too.
 *
 * The main catalog's filters and menu use cases live here, since its screens open both inside
 * the menu tab's flow and over the bottom navigation (products list, Tokinder) and must share
 * them. A booking's pre-order flow binds its own in its scope.
 */
class CatalogModule : Module() {

    init {
        // Each API provider calls Retrofit.create, so the singleton keeps one generated
        // implementation per interface instead of building one on every injection.
        bind(AnnouncementApi::class.java).toProvider(AnnouncementApiProvider::class.java).providesSingleton()
        bind(SliderApi::class.java).toProvider(SliderApiProvider::class.java).providesSingleton()
        bind(FavoritesApi::class.java).toProvider(FavoritesApiProvider::class.java).providesSingleton()
        bind(OrderFeedbackApi::class.java).toProvider(OrderFeedbackApiProvider::class.java).providesSingleton()

        // singleton() makes the scope build one CatalogDataRepository and hand that same instance
        // to every injection of CatalogRepository, so any state it holds is shared.
        bind(CatalogRepository::class.java).to(CatalogDataRepository::class.java).singleton()
        bind(SliderRepository::class.java).to(SliderDataRepository::class.java).singleton()
        bind(AnnouncementRepository::class.java).to(AnnouncementDataRepository::class.java).singleton()
        bind(OrderFeedbackRepository::class.java).to(OrderFeedbackDataRepository::class.java).singleton()

        bind(CatalogAnalyticsInteractor::class.java)
            .toProvider(CatalogAnalyticsInteractorProvider::class.java)
            .providesSingleton()

        // A provider builds the FiltersRepository here, not a class binding; with
        // providesSingleton() every injection in this scope receives the same FiltersRepository
        // instance.
        bind(FiltersRepository::class.java).toProvider(FiltersRepositoryProvider::class.java).providesSingleton()
        // The three use-case interfaces all resolve to CatalogInteractor, and these bindings set
        // no singleton().
        bind(GetProductsUseCase::class.java).to(CatalogInteractor::class.java)
        bind(GetTagsUseCase::class.java).to(CatalogInteractor::class.java)
        bind(GetCategoriesUseCase::class.java).to(CatalogInteractor::class.java)

        // Code asking for ProductCardDialogProvider gets the catalog's implementation; no
        // singleton() is set on this binding.
        bind(ProductCardDialogProvider::class.java).to(CatalogProductCardDialogProvider::class.java)
    }
}
