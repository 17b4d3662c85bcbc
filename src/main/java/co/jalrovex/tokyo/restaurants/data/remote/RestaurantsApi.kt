package co.jalrovex.tokyo.restaurants.data.remote

import co.jalrovex.network.retrofit.annotation.FeipGet
import co.jalrovex.tokyo.restaurants.data.remote.models.RestaurantNetworkModel
import co.jalrovex.tokyo.restaurants_core.data.remote.models.RestaurantsListNetworkModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit leaves out null query values, so each optional filter is sent only when it is set.
 */
interface RestaurantsApi {

    /**
     * Restaurants of a city; supports_pickup=true keeps only pickup points, and
     * with_exclusive_products=true fills each restaurant's exclusive_products.
     */
    @FeipGet
    @GET("api/restaurant/list")
    fun restaurantsList(
        @Query("city_id") cityId: Int,
        @Query("supports_pickup") supportsPickup: Boolean? = null,
        @Query("with_exclusive_products") withExclusiveProducts: Boolean? = null
    ): Single<RestaurantsListNetworkModel>

    /**
     * A restaurant with its promotions, gallery and exclusive products.
     */
    @FeipGet
    @GET("api/restaurant/details")
    fun restaurantDetails(@Query("id") restaurantId: Long): Single<RestaurantNetworkModel>
}
