package co.jalrovex.tokyo.catalog.data.remote.api

import co.jalrovex.network.retrofit.annotation.FeipGet
import co.jalrovex.tokyo.catalog.data.remote.models.FavoriteToggleResponseNetworkModel
import co.jalrovex.tokyo.catalog.data.remote.models.FavoritesListNetworkModel

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The signed-in user's favorite products; a guest gets an invalid-token error.
 */
internal interface FavoritesApi {

    @FeipGet
    @GET("api/product/favorite/list")
    fun favoritesList(@Header("X-Restaurant-Id") restaurantId: Long? = null): Single<FavoritesListNetworkModel>

    /**
     * Adds the product to the favorites, or removes it if it is there.
     */
    @FormUrlEncoded
    @POST("api/product/favorite/toggle")
    fun toggleFavorite(@Field("product_id") productId: Long): Single<FavoriteToggleResponseNetworkModel>
}
