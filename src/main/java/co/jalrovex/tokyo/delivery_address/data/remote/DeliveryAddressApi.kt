package co.jalrovex.tokyo.delivery_address.data.remote

import co.jalrovex.tokyo.delivery_address.data.remote.models.AddressRequestNetworkModel
import co.jalrovex.tokyo.delivery_address.data.remote.models.AddressSuggestionNetworkModel
import co.jalrovex.tokyo.delivery_address.data.remote.models.DeliveryAddressNetworkModel
import co.jalrovex.tokyo.delivery_address.data.remote.models.GeocodedAddressNetworkModel
import co.jalrovex.tokyo.delivery_address.data.remote.models.IdNetworkModel

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The user's saved delivery addresses (these need the user's token) and the address search the
 * address screens use (open to guests too).
 */
interface DeliveryAddressApi {

    @GET("api/addresses")
    fun getAddresses(): Single<List<DeliveryAddressNetworkModel>>

    /**
     * Saves a new address to the user's profile; the answer is its id.
     */
    @POST("api/addresses")
    fun createAddress(
        @Body body: AddressRequestNetworkModel
    ): Single<IdNetworkModel>

    @PUT("api/addresses/{id}")
    fun editAddress(
        @Path("id") id: Long,
        @Body body: AddressRequestNetworkModel
    ): Completable

    @DELETE("api/addresses/{id}")
    fun deleteAddress(
        @Path("id") id: Long
    ): Completable

    /**
     * Streets (with the house when the query has one) matching [query], nearest to the given point
     * first when there is one.
     */
    @GET("api/addresses/suggest")
    fun suggest(
        @Query("query") query: String,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): Single<List<AddressSuggestionNetworkModel>>

    /**
     * The address at a point.
     */
    @GET("api/addresses/geocode")
    fun geocodePoint(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Single<GeocodedAddressNetworkModel>

    /**
     * The address (and its point) a typed street and house name, nearest to the given point when
     * there is one.
     */
    @GET("api/addresses/geocode")
    fun geocodeQuery(
        @Query("query") query: String,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): Single<GeocodedAddressNetworkModel>
}
