/*
 * Retrofit declaration of the city endpoint: getCities sends GET api/cities and yields one
 * response wrapping the network city models.
 */
package co.jalrovex.tokyo.city.data.remote

import co.jalrovex.tokyo.city.data.remote.models.CityNetworkModel
import co.jalrovex.tokyo.utils.data.remote.BaseResponse

import io.reactivex.Single

import retrofit2.http.GET

interface CityApi {

    /**
     * The cities the restaurants are in.
     */
    @GET("api/cities")
    fun getCities(): Single<BaseResponse<CityNetworkModel>>
}
