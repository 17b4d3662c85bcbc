/*
 * Creates the OrderApi implementation with the injected Retrofit; AppModule keeps the first result
 * for the scope.
 */
package co.jalrovex.tokyo.di.provider

import co.jalrovex.tokyo.cart.data.remote.api.OrderApi

import retrofit2.Retrofit

import javax.inject.Inject
import javax.inject.Provider

class OrderApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<OrderApi> {
    override fun get(): OrderApi = retrofit.create(OrderApi::class.java)
}
