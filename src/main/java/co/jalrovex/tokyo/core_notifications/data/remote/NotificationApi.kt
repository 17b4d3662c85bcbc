package co.jalrovex.tokyo.core_notifications.data.remote

import io.reactivex.Completable

import retrofit2.http.POST
import retrofit2.http.Path

interface NotificationApi {

    /**
     * Tells the backend that push [id] reached the device.
     */
    @POST("api/notifications/{id}/delivered")
    fun reportDelivered(
        @Path("id") id: Long
    ): Completable
}
