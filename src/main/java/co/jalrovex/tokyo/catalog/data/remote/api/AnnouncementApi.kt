/*
 * Retrofit interface for the announcement list; the restaurant id is sent as a header and is left
 * out when null.
 */
package co.jalrovex.tokyo.catalog.data.remote.api

import co.jalrovex.network.retrofit.annotation.FeipGet
import co.jalrovex.tokyo.catalog.data.remote.models.AnnouncementListNetworkModel

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header

interface AnnouncementApi {

    /**
     * Loads the list of announcements.
     */
    @FeipGet
    @GET("api/announcement/list")
    fun announcements(@Header("X-Restaurant-Id") restaurantId: Long? = null): Single<AnnouncementListNetworkModel>
}
