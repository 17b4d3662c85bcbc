/*
 * Registers the address API, the repository and the address-choice use case with Toothpick.
 */
package co.jalrovex.tokyo.delivery_address.di.module

import co.jalrovex.tokyo.delivery_address.data.DeliveryAddressDataRepository
import co.jalrovex.tokyo.delivery_address.data.remote.DeliveryAddressApi
import co.jalrovex.tokyo.delivery_address.di.provider.DeliveryAddressApiProvider
import co.jalrovex.tokyo.delivery_address.domain.DeliveryAddressRepository
import co.jalrovex.tokyo.delivery_address.domain.usecase.SelectCurrentDeliveryAddressUseCase
import co.jalrovex.tokyo.delivery_address.domain.usecase.SelectDeliveryAddressUseCase
import toothpick.config.Module

/**
 * App-wide delivery address bindings, for the app scope (which binds Retrofit). The app-wide
 * address choice is the repository's current address.
 */
class DeliveryAddressModule : Module() {

    init {
        // providesSingleton makes the injector keep the first instance the provider returns, so
        // Retrofit builds the API once.
        bind(DeliveryAddressApi::class.java)
            .toProvider(DeliveryAddressApiProvider::class.java)
            .providesSingleton()
        // A single repository means every consumer shares the same current address.
        bind(DeliveryAddressRepository::class.java).to(DeliveryAddressDataRepository::class.java).singleton()
        // Not a singleton, but this use case keeps no state of its own and reads through the
        // shared repository.
        bind(SelectDeliveryAddressUseCase::class.java).to(SelectCurrentDeliveryAddressUseCase::class.java)
    }
}
