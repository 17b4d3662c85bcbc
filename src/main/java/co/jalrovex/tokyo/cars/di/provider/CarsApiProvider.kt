/*
 * Injection provider that builds CarsApi from the injected Retrofit instance, so calls use that
 * instance's base URL and converters.
 */
package co.jalrovex.tokyo.cars.di.provider

import co.jalrovex.tokyo.cars.data.remote.CarsApi

import retrofit2.Retrofit

import javax.inject.Inject
import javax.inject.Provider

class CarsApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<CarsApi> {

    override fun get(): CarsApi = retrofit.create(CarsApi::class.java)
}
