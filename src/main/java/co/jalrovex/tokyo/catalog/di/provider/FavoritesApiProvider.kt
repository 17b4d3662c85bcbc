/*
 * Creates FavoritesApi from the injected Retrofit; each get() call returns a newly generated
 * implementation of that interface.
 */
package co.jalrovex.tokyo.catalog.di.provider

import co.jalrovex.tokyo.catalog.data.remote.api.FavoritesApi

import retrofit2.Retrofit

import javax.inject.Inject
import javax.inject.Provider

internal class FavoritesApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<FavoritesApi> {
    override fun get(): FavoritesApi = retrofit.create(FavoritesApi::class.java)
}
