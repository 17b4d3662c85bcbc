/*
 * Each get() has the injected Retrofit generate a new SliderApi implementation from the
 * interface's declarations.
 */
package co.jalrovex.tokyo.catalog.di.provider

import co.jalrovex.tokyo.catalog.data.remote.api.SliderApi

import retrofit2.Retrofit

import javax.inject.Inject
import javax.inject.Provider

internal class SliderApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<SliderApi> {
    override fun get(): SliderApi = retrofit.create(SliderApi::class.java)
}
