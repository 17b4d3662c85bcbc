/*
 * Generates CityApi through the injected Retrofit; AppModule keeps the result, so get() runs once
 * per scope.
 */
package co.jalrovex.tokyo.di.provider

import co.jalrovex.tokyo.city.data.remote.CityApi

import retrofit2.Retrofit

import javax.inject.Inject
import javax.inject.Provider

class CityApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<CityApi> {
    override fun get(): CityApi = retrofit.create(CityApi::class.java)
}
