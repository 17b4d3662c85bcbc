package co.jalrovex.tokyo.di.provider

import co.jalrovex.tokyo.cart.data.OrderDataRepository
import co.jalrovex.tokyo.cart_core.domain.repository.OrderRepository

import javax.inject.Inject
import javax.inject.Provider

/**
 * Hands out the one OrderDataRepository of the scope (bound as a singleton in RepositoryModule).
 */
internal class OrderRepositoryProvider @Inject constructor(
    private val repository: OrderDataRepository
) : Provider<OrderRepository> {
    override fun get(): OrderRepository = repository
}
