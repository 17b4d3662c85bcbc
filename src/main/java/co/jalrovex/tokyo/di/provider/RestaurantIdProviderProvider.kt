/*
 * Exposes the injected TkyRestaurantIdProvider as RestaurantIdProvider, returning that same object
 * on every get() instead of building a new one.
 */
package co.jalrovex.tokyo.di.provider

import co.jalrovex.tokyo.data.TkyRestaurantIdProvider
import co.jalrovex.tokyo.utils.domain.RestaurantIdProvider

import javax.inject.Inject
import javax.inject.Provider

class RestaurantIdProviderProvider @Inject constructor(
    private val restaurantIdProvider: TkyRestaurantIdProvider
) : Provider<RestaurantIdProvider> {
    override fun get(): RestaurantIdProvider = restaurantIdProvider
}
