/*
 * Builds OrderFeedbackApi through the injected Retrofit's create(), producing a fresh
 * implementation of the interface on every get() call.
 */
package co.jalrovex.tokyo.catalog.di.provider

import co.jalrovex.tokyo.catalog.data.remote.api.OrderFeedbackApi

import retrofit2.Retrofit

import javax.inject.Inject
import javax.inject.Provider

internal class OrderFeedbackApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<OrderFeedbackApi> {
    override fun get(): OrderFeedbackApi = retrofit.create(OrderFeedbackApi::class.java)
}
