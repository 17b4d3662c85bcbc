/*
 * Holds the order creation response Gson reads; its payment page URL may be null.
 */
package co.jalrovex.tokyo.cart.data.remote.models

import com.google.gson.annotations.SerializedName

data class OrderCreateResultNetworkModel(
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("payment_page_url") val paymentPageUrl: String?,
)
