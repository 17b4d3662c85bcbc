/*
 * Supplies the address API to the injector by letting the injected Retrofit build it from the
 * interface's annotations.
 */
package co.jalrovex.tokyo.delivery_address.di.provider

import co.jalrovex.tokyo.delivery_address.data.remote.DeliveryAddressApi
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

class DeliveryAddressApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<DeliveryAddressApi> {

    override fun get(): DeliveryAddressApi = retrofit.create(DeliveryAddressApi::class.java)
}
