/*
 * Toothpick provider that creates the PromotionsApi implementation from the injected Retrofit
 * instance.
 */
package co.jalrovex.tokyo.promotions.di.provider

import co.jalrovex.tokyo.promotions.data.remote.PromotionsApi
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

class PromotionsApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<PromotionsApi> {

    /**
     * Each call makes a new Retrofit proxy.
     */
    override fun get(): PromotionsApi = retrofit.create(PromotionsApi::class.java)
}
