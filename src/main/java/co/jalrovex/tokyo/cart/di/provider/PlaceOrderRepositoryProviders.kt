/*
 * Each provider returns the injected PlaceOrderDataRepository typed as one interface, so a value
 * written through one interface is read back through the others. This depends on PlaceOrderModule
 * binding the concrete class as a singleton; without that, each provider would receive its own
 * instance and the checkout state would split into three.
 */
package co.jalrovex.tokyo.cart.di.provider

import co.jalrovex.tokyo.cart.data.PlaceOrderDataRepository
import co.jalrovex.tokyo.cart.domain.repository.DeliveryAddressStateRepository
import co.jalrovex.tokyo.cart.domain.repository.PaymentStateRepository
import co.jalrovex.tokyo.cart.domain.repository.PlaceOrderRepository

import javax.inject.Inject
import javax.inject.Provider

/**
 * The checkout state is one PlaceOrderDataRepository per checkout flow, seen through three
 * interfaces.
 */
internal class PlaceOrderRepositoryProvider @Inject constructor(
    private val repository: PlaceOrderDataRepository
) : Provider<PlaceOrderRepository> {
    override fun get(): PlaceOrderRepository = repository
}

internal class DeliveryAddressStateRepositoryProvider @Inject constructor(
    private val repository: PlaceOrderDataRepository
) : Provider<DeliveryAddressStateRepository> {
    override fun get(): DeliveryAddressStateRepository = repository
}

internal class PaymentStateRepositoryProvider @Inject constructor(
    private val repository: PlaceOrderDataRepository
) : Provider<PaymentStateRepository> {
    override fun get(): PaymentStateRepository = repository
}
