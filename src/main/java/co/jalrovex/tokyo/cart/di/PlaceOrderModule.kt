/*
 * Makes one PlaceOrderDataRepository per scope and exposes it through three repository interfaces
 * via providers, then sends restaurant and address selection and checkout navigation to the flow's
 * own classes. Everything injected from this scope that reads or writes checkout state therefore
 * meets the same object.
 */
package co.jalrovex.tokyo.cart.di

import co.jalrovex.tokyo.cart.data.PlaceOrderDataRepository
import co.jalrovex.tokyo.cart.di.provider.DeliveryAddressStateRepositoryProvider
import co.jalrovex.tokyo.cart.di.provider.PaymentStateRepositoryProvider
import co.jalrovex.tokyo.cart.di.provider.PlaceOrderRepositoryProvider
import co.jalrovex.tokyo.cart.domain.interactor.PlaceOrderInteractor
import co.jalrovex.tokyo.cart.domain.repository.DeliveryAddressStateRepository
import co.jalrovex.tokyo.cart.domain.repository.PaymentStateRepository
import co.jalrovex.tokyo.cart.domain.repository.PlaceOrderRepository
import co.jalrovex.tokyo.cart.navigation.PlaceOrderFlowCoordinator
import co.jalrovex.tokyo.cart_core.navigation.PlaceOrderCoordinator
import co.jalrovex.tokyo.delivery_address.domain.usecase.SelectDeliveryAddressUseCase
import co.jalrovex.tokyo.restaurants_core.domain.usecase.SelectRestaurantUseCase

import toothpick.config.Module

/**
 * The checkout flow's bindings, installed in PlaceOrderFlowFragment's scope: one checkout state
 * for all the flow's screens, and the address and restaurant pickers opened from the flow write
 * into that state (through PlaceOrderInteractor) instead of the app-wide selection.
 */
class PlaceOrderModule : Module() {

    init {
        // The concrete class must be a scope singleton: the three providers below each inject it,
        // and only this binding makes them receive the same instance.
        bind(PlaceOrderDataRepository::class.java).singleton()
        // providesSingleton keeps the first value a provider returns for the whole scope, so get
        // runs once per interface.
        bind(PlaceOrderRepository::class.java)
            .toProvider(PlaceOrderRepositoryProvider::class.java)
            .providesSingleton()
        bind(DeliveryAddressStateRepository::class.java)
            .toProvider(DeliveryAddressStateRepositoryProvider::class.java)
            .providesSingleton()
        bind(PaymentStateRepository::class.java)
            .toProvider(PaymentStateRepositoryProvider::class.java)
            .providesSingleton()

        // Both selection use cases resolve to PlaceOrderInteractor in this scope, so a picker that
        // injects either of them updates the checkout instead.
        bind(SelectRestaurantUseCase::class.java).to(PlaceOrderInteractor::class.java)
        bind(SelectDeliveryAddressUseCase::class.java).to(PlaceOrderInteractor::class.java)

        bind(PlaceOrderCoordinator::class.java).to(PlaceOrderFlowCoordinator::class.java)
    }
}
