/*
 * Retrofit declarations for the profile's car endpoints. Each one returns an RxJava source that
 * makes the call when subscribed. Reading the list comes wrapped in BaseResponse, and adding
 * returns only the new car's id. Updating and removing return Completable, so callers learn only
 * whether the call succeeded or failed.
 */
package co.jalrovex.tokyo.cars.data.remote

import co.jalrovex.tokyo.cars.data.remote.models.CarIdNetworkModel
import co.jalrovex.tokyo.cars.data.remote.models.CarNetworkModel
import co.jalrovex.tokyo.utils.data.remote.BaseResponse

import com.google.gson.JsonObject

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The user's cars, for orders taken to the car. Bodies: "number", "color" and "model".
 */
interface CarsApi {

    @GET("api/profile/cars")
    fun getCars(): Single<BaseResponse<CarNetworkModel>>

    @POST("api/profile/cars")
    fun addCar(
        @Body body: @JvmSuppressWildcards JsonObject
    ): Single<CarIdNetworkModel>

    @PUT("api/profile/cars/{id}")
    fun updateCar(
        @Path("id") id: Int,
        @Body body: @JvmSuppressWildcards JsonObject
    ): Completable

    @DELETE("api/profile/cars/{id}")
    fun removeCar(
        @Path("id") id: Int
    ): Completable
}
