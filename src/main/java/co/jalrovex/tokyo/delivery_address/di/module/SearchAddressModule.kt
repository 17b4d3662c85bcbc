package co.jalrovex.tokyo.delivery_address.di.module

import co.jalrovex.tokyo.delivery_address.data.AddressSearchDataRepository
import co.jalrovex.tokyo.delivery_address.domain.AddressSearchRepository
import toothpick.config.Module

/**
 * Bindings of the screens that pick an address on the map.
 */
class SearchAddressModule : Module() {

    init {
        bind(AddressSearchRepository::class.java).to(AddressSearchDataRepository::class.java).singleton()
    }
}
