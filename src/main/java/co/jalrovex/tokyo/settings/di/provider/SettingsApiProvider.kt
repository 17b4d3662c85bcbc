/*
 * Builds SettingsApi from the injected Retrofit; each get() makes a new proxy, which
 * SettingsDataRepository calls once.
 */
package co.jalrovex.tokyo.settings.di.provider

import co.jalrovex.tokyo.settings.data.remote.SettingsApi

import retrofit2.Retrofit

import javax.inject.Inject
import javax.inject.Provider

class SettingsApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<SettingsApi> {

    override fun get(): SettingsApi = retrofit.create(SettingsApi::class.java)
}
