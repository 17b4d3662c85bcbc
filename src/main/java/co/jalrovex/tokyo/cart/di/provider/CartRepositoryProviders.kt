package co.jalrovex.tokyo.cart.di.provider

import co.jalrovex.tokyo.cart.data.CartDataRepository
import co.jalrovex.tokyo.cart_core.domain.repository.TkyCartRepository
import co.jalrovex.tokyo.catalog_core.domain.CatalogTypeProvider

import javax.inject.Inject
import javax.inject.Provider

/**
 * Hand out the one CartDataRepository bound in the scope, so the cart and the catalog type are
 * the same object under both interfaces (a `to(...)` binding would build a second one).
 */
internal class TkyCartRepositoryProvider @Inject constructor(
    private val repository: CartDataRepository
) : Provider<TkyCartRepository> {
    override fun get(): TkyCartRepository = repository
}

internal class CatalogTypeProviderProvider @Inject constructor(
    private val repository: CartDataRepository
) : Provider<CatalogTypeProvider> {
    override fun get(): CatalogTypeProvider = repository
}
