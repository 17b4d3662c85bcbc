/*
 * Describes one restaurant summary as the remote API sends it in JSON. Gson maps each snake_case
 * key onto the Kotlin property named in its SerializedName annotation. The class only holds data
 * and has no logic.
 */
package co.jalrovex.tokyo.restaurants_core.data.remote.models

import co.jalrovex.tokyo.utils.data.remote.model.ImageVariantListNetworkModel
import co.jalrovex.tokyo.utils.data.remote.model.ProductNetworkModel
import com.google.gson.annotations.SerializedName

/**
 * The properties typed with "?" are the ones this model allows to be absent or null in a response.
 * Note that the JSON key exclusive_products is stored in the property exclusiveDishes.
 */
data class LightRestaurantNetworkModel(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("phone_take_to_car") val phoneTakeToCar: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("supports_booking") val supportsBooking: Boolean,
    @SerializedName("supports_take_to_car") val supportsTakeToCar: Boolean,
    @SerializedName("has_promotions") val hasPromotions: Boolean?,
    @SerializedName("image") val image: ImageVariantListNetworkModel?,
    @SerializedName("exclusive_products") val exclusiveDishes: List<ProductNetworkModel>?,
    @SerializedName("supports_pickup") val supportsPickup: Boolean,
    @SerializedName("pickup_text_short") val pickupTextShort: String?,
    @SerializedName("pickup_text_long") val pickupTextLong: String?,
    @SerializedName("restoplace_id") val restoplaceId: String?
)
