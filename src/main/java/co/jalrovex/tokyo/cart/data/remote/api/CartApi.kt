/*
 * Declares the Retrofit endpoints for reading and changing the server-side cart, each returning an
 * RxJava type so callers compose them into reactive chains. Each call except clearCart returns the
 * updated CartNetworkModel in a Single. clearCart returns a Completable. Mutations send their
 * parameters as a Gson JsonObject body. The restaurant-scoped calls also take an optional
 * X-Restaurant-Id header.
 */
package co.jalrovex.tokyo.cart.data.remote.api

import co.jalrovex.network.retrofit.annotation.FeipGet
import co.jalrovex.tokyo.cart.data.remote.models.CartNetworkModel

import com.google.gson.JsonObject

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

internal interface CartApi {
        
    /**
     * Every argument defaults to null, and Retrofit leaves out a header or query parameter whose
     * value is null. Calling this with no arguments therefore requests details with no restaurant
     * header, cart token or delivery type.
     */
    @FeipGet
    @GET("api/cart/details")
    fun cartDetails(
        @Header("X-Restaurant-Id") restaurantId: Long? = null,
        @Query("cart_token") cartToken: String? = null,
        @Query("delivery_type") deliveryType: String? = null
    ): Single<CartNetworkModel>
    
    @POST("api/cart/activate_coupon")
    fun activatePromoCode(
        @Body body: @JvmSuppressWildcards JsonObject
    ): Single<CartNetworkModel>
    
    @POST("api/cart/deactivate_coupon")
    fun deactivatePromoCode(
        @Body body: @JvmSuppressWildcards JsonObject?
    ): Single<CartNetworkModel>
    
    /**
     * The response body is not read, so callers learn only whether the clear succeeded or failed.
     */
    @POST("api/cart/clear")
    fun clearCart(
        @Body body: @JvmSuppressWildcards JsonObject?
    ): Completable

    @POST("api/cart/set_quantity")
    fun setQuantity(
        @Header("X-Restaurant-Id") restaurantId: Long? = null,
        @Body body: @JvmSuppressWildcards JsonObject
    ): Single<CartNetworkModel>

    @POST("api/cart/set_addition_quantity")
    fun setAdditiveProductQuantity(
        @Header("X-Restaurant-Id") restaurantId: Long? = null,
        @Body body: @JvmSuppressWildcards JsonObject
    ): Single<CartNetworkModel>

    @POST("api/cart/add_products")
    fun addProducts(
        @Header("X-Restaurant-Id") restaurantId: Long? = null,
        @Body body: @JvmSuppressWildcards JsonObject
    ): Single<CartNetworkModel>

    @POST("api/cart/set_items_quantity")
    fun setItemsQuantity(
        @Header("X-Restaurant-Id") restaurantId: Long? = null,
        @Body body: @JvmSuppressWildcards JsonObject
    ): Single<CartNetworkModel>
    
    @POST("api/cart/add_product")
    fun addProduct(
        @Header("X-Restaurant-Id") restaurantId: Long? = null,
        @Body body: @JvmSuppressWildcards JsonObject
    ): Single<CartNetworkModel>
}
