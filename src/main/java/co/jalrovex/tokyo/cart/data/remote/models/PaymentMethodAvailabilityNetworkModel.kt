/*
 * Says whether one payment method, read from the JSON type key, may be used, with an optional
 * access_message beside the access flag.
 */
package co.jalrovex.tokyo.cart.data.remote.models

import com.google.gson.annotations.SerializedName

data class PaymentMethodAvailabilityNetworkModel(
    @SerializedName("type")
    val paymentMethodNetworkModel: PaymentMethodNetworkModel,
    @SerializedName("access")
    val access: Boolean,
    @SerializedName("access_message")
    val accessMessage: String?
)
