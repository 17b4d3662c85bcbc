/*
 * Retrofit declares the one settings request; the JSON body becomes a SettingsNetworkModel Single.
 */
package co.jalrovex.tokyo.settings.data.remote

import co.jalrovex.tokyo.settings.data.model.SettingsNetworkModel

import io.reactivex.Single

import retrofit2.http.GET

interface SettingsApi {

    @GET("api/settings")
    fun getSettings(): Single<SettingsNetworkModel>
}
