package co.jalrovex.tokyo.cart.data.remote.api

import co.jalrovex.tokyo.cart.data.remote.models.DeliveryInfoNetworkModel
import co.jalrovex.tokyo.cart.data.remote.models.OrderCalculateResultNetworkModel
import co.jalrovex.tokyo.cart.data.remote.models.OrderCreateResultNetworkModel
import co.jalrovex.tokyo.cart.data.remote.models.OrderHistoryItemNetworkModel

import com.google.gson.JsonObject

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Checkout and order history calls. Order bodies are built by OrderCreateRequestBuilder; the
 * calculation sends the same JSON Base64-encoded in the "data" query parameter.
 */
interface OrderApi {

    @GET("api/orders/calculate")
    fun calculateOrder(
        @Query("data") body: String
    ): Single<OrderCalculateResultNetworkModel>

    @POST("api/orders")
    fun createOrder(
        @Body body: @JvmSuppressWildcards JsonObject
    ): Single<OrderCreateResultNetworkModel>

    /**
     * Delivery price, minimum sums, time slots and payment methods for the delivery parameters in
     * the body (same shape as "delivery_parameters" of an order, plus an optional "cart_token").
     */
    @POST("api/orders/delivery_info")
    fun getDeliveryInfo(
        @Body body: @JvmSuppressWildcards JsonObject
    ): Single<DeliveryInfoNetworkModel>

    @GET("api/orders")
    fun getOrders(
        @Query("page") page: Int
    ): Single<List<OrderHistoryItemNetworkModel>>

    /**
     * Orders still in progress (not completed or cancelled).
     */
    @GET("api/orders/active")
    fun getNewOrders(
        @Query("page") page: Int
    ): Single<List<OrderHistoryItemNetworkModel>>

    /**
     * Orders shown in the catalog's active-orders widget.
     */
    @GET("api/orders/widget")
    fun getWidgetOrders(
        @Query("page") page: Int
    ): Single<List<OrderHistoryItemNetworkModel>>

    @GET("api/orders/{id}")
    fun getOrder(
        @Path("id") orderNumber: Long
    ): Single<OrderHistoryItemNetworkModel>
}
