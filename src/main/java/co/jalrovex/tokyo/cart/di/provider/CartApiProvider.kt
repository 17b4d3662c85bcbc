/*
 * Turns the injected Retrofit into a CartApi proxy; CartModule's providesSingleton binding keeps
 * the first one for its scope.
 */
package co.jalrovex.tokyo.cart.di.provider

import co.jalrovex.tokyo.cart.data.remote.api.CartApi

import retrofit2.Retrofit

import javax.inject.Inject
import javax.inject.Provider

internal class CartApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<CartApi> {
    override fun get(): CartApi = retrofit.create(CartApi::class.java)
}
