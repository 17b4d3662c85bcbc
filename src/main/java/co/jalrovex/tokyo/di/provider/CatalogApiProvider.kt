/*
 * Lets Retrofit generate the CatalogApi implementation; each get() call asks the injected Retrofit
 * for a new one.
 */
package co.jalrovex.tokyo.di.provider

import co.jalrovex.tokyo.catalog.data.remote.api.CatalogApi

import retrofit2.Retrofit

import javax.inject.Inject
import javax.inject.Provider

class CatalogApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<CatalogApi> {
    override fun get(): CatalogApi = retrofit.create(CatalogApi::class.java)
}
