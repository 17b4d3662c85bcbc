/*
 * Registers Toothpick bindings that map repository interfaces to their implementations or
 * providers, so injection in this module's scope hands out these classes. Bindings marked
 * singleton are created once per scope. Those marked releasable may be dropped when the scope is
 * released and built again on the next request.
 */
package co.jalrovex.tokyo.di.module

import android.content.Context

import co.jalrovex.core_location.domain.LocationRepository
import co.jalrovex.tokyo.cart.data.OrderDataRepository
import co.jalrovex.tokyo.cart.data.OrderHistoryDataRepository
import co.jalrovex.tokyo.cart_core.domain.repository.NewOrdersRepository
import co.jalrovex.tokyo.cart_core.domain.repository.OrderHistoryRepository
import co.jalrovex.tokyo.cart_core.domain.repository.OrderRepository
import co.jalrovex.tokyo.catalog.data.FavoritesDataRepository
import co.jalrovex.tokyo.catalog.di.FiltersDataRepositoryFactory
import co.jalrovex.tokyo.catalog_core.di.FiltersRepositoryFactory
import co.jalrovex.tokyo.catalog_core.domain.FavoritesRepository
import co.jalrovex.tokyo.data.UpdateRequiredDataRepository
import co.jalrovex.tokyo.di.provider.LocationRepositoryProvider
import co.jalrovex.tokyo.di.provider.OrderRepositoryProvider
import co.jalrovex.tokyo.di.provider.RestaurantIdProviderProvider
import co.jalrovex.tokyo.domain.UpdateRequiredRepository
import co.jalrovex.tokyo.settings.di.provider.SettingsRepositoryProvider
import co.jalrovex.tokyo.settings.domain.repository.SettingsRepository
import co.jalrovex.tokyo.utils.domain.RestaurantIdProvider

import toothpick.config.Module

internal class RepositoryModule(context: Context) : Module() {

    init {
        // The location repository comes from its provider, and the singleton call keeps the first
        // provided instance for the whole scope.
        bind(LocationRepository::class.java)
            .toProvider(LocationRepositoryProvider::class.java)
            .singleton()
        bind(OrderDataRepository::class.java).singleton()
        // No singleton is requested for the order or restaurant id bindings, so caching is left to
        // their providers.
        bind(OrderRepository::class.java).toProvider(OrderRepositoryProvider::class.java)
        bind(RestaurantIdProvider::class.java)
            .toProvider(RestaurantIdProviderProvider::class.java)
        // This class backs both the order history and new orders interfaces bound below. It is
        // itself bound as a releasable singleton.
        bind(OrderHistoryDataRepository::class.java).singleton().releasable()
        bind(OrderHistoryRepository::class.java).to(OrderHistoryDataRepository::class.java)
            .singleton()
        bind(NewOrdersRepository::class.java).to(OrderHistoryDataRepository::class.java)
            .singleton()
        bind(FavoritesRepository::class.java).to(FavoritesDataRepository::class.java)
            .singleton()
        bind(FiltersRepositoryFactory::class.java).to(FiltersDataRepositoryFactory::class.java)
        bind(SettingsRepository::class.java).toProvider(SettingsRepositoryProvider::class.java)
        // Update-required state is kept as a releasable singleton, like the order history
        // repository.
        bind(UpdateRequiredRepository::class.java).to(UpdateRequiredDataRepository::class.java)
            .singleton().releasable()
    }
}
