package co.jalrovex.tokyo.info.data.remote

import co.jalrovex.tokyo.info.data.remote.models.InfoPagesNetworkModel

import io.reactivex.Single

import retrofit2.http.GET

interface InfoApi {

    /**
     * All the text pages at once.
     */
    @GET("api/info_pages")
    fun getInfoPages(): Single<InfoPagesNetworkModel>
}
