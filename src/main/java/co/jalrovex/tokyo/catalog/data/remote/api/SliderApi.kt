package co.jalrovex.tokyo.catalog.data.remote.api

import co.jalrovex.network.retrofit.annotation.FeipGet
import co.jalrovex.tokyo.catalog.data.remote.models.SliderListNetworkModel

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header

internal interface SliderApi {

    /**
     * Loads the catalog banners; the restaurant id is sent only when given.
     */
    @FeipGet
    @GET("api/slider/list")
    fun sliderList(@Header("X-Restaurant-Id") restaurantId: Long? = null): Single<SliderListNetworkModel>
}
