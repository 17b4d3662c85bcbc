/*
 * Turns the injected Retrofit instance into the RestaurantsApi client, which the restaurants
 * module binds to this provider.
 */
package co.jalrovex.tokyo.restaurants.di.provider

import co.jalrovex.tokyo.restaurants.data.remote.RestaurantsApi
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

class RestaurantsApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<RestaurantsApi> {

    override fun get(): RestaurantsApi = retrofit.create(RestaurantsApi::class.java)
}
