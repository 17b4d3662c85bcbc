/*
 * Supplies AnnouncementApi by asking the injected Retrofit to generate an implementation of the
 * interface; each get() call builds a new one.
 */
package co.jalrovex.tokyo.catalog.di.provider

import co.jalrovex.tokyo.catalog.data.remote.api.AnnouncementApi

import retrofit2.Retrofit

import javax.inject.Inject
import javax.inject.Provider

class AnnouncementApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<AnnouncementApi> {
    override fun get(): AnnouncementApi = retrofit.create(AnnouncementApi::class.java)
}
