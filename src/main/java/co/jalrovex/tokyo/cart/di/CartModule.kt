package co.jalrovex.tokyo.cart.di

import co.jalrovex.tokyo.cart.data.CartDataRepository
import co.jalrovex.tokyo.cart.data.remote.api.CartApi
import co.jalrovex.tokyo.cart.di.provider.CartApiProvider
import co.jalrovex.tokyo.cart.di.provider.CatalogTypeProviderProvider
import co.jalrovex.tokyo.cart.di.provider.TkyCartRepositoryProvider
import co.jalrovex.tokyo.cart.navigation.TkyCartScreensFactory
import co.jalrovex.tokyo.cart_core.data.PackagingDataRepository
import co.jalrovex.tokyo.cart_core.domain.repository.PackagingRepository
import co.jalrovex.tokyo.cart_core.domain.repository.TkyCartRepository
import co.jalrovex.tokyo.cart_core.navigation.CartScreensFactory
import co.jalrovex.tokyo.catalog_core.domain.CatalogTypeProvider

import toothpick.config.Module

/**
 * The cart's app-wide bindings, for the app scope ("app_scope", next to NetworkModule and
 * RepositoryModule, which binds OrderRepository and the order history). The cart is one
 * CartDataRepository for the whole app, also serving as the catalog type (delivery or pickup);
 * the packaging lives as long as the cart. OrderApi comes from di.provider.OrderApiProvider.
 */
class CartModule : Module() {

    init {
        bind(CartApi::class.java).toProvider(CartApiProvider::class.java).providesSingleton()

        bind(CartDataRepository::class.java).singleton()
        bind(TkyCartRepository::class.java).toProvider(TkyCartRepositoryProvider::class.java).providesSingleton()
        bind(CatalogTypeProvider::class.java).toProvider(CatalogTypeProviderProvider::class.java).providesSingleton()

        bind(PackagingRepository::class.java).to(PackagingDataRepository::class.java).singleton()

        bind(CartScreensFactory::class.java).to(TkyCartScreensFactory::class.java)
    }
}
