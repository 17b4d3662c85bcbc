/*
 * Describes the JSON shape of one restaurant as Gson reads it. Each property is bound by
 * @SerializedName to its snake_case key, which lets Kotlin names differ from the wire names, as
 * exclusiveDishes does from exclusive_products. RestaurantEntityMapper consumes this model and
 * never exposes it beyond the data layer.
 */
package co.jalrovex.tokyo.restaurants.data.remote.models

import co.jalrovex.tokyo.promotions_core.data.remote.model.PromotionItemNetworkModel
import co.jalrovex.tokyo.utils.data.remote.model.ImageVariantListNetworkModel
import co.jalrovex.tokyo.utils.data.remote.model.ProductNetworkModel
import com.google.gson.annotations.SerializedName

/**
 * Five properties are nullable: exclusive dishes, menu URL, both pickup texts and the Restoplace
 * id. The mapper defaults or passes these through. The main image is a single variant list while
 * the gallery holds one such list per picture.
 */
data class RestaurantNetworkModel(

    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("phone_take_to_car")
    val phoneTakeToCar: String,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("supports_booking")
    val supportsBooking: Boolean,
    @SerializedName("supports_take_to_car")
    val supportsTakeToCar: Boolean,
    @SerializedName("has_promotions")
    val hasPromotions: Boolean,
    @SerializedName("image")
    val image: ImageVariantListNetworkModel,
    @SerializedName("promotions")
    val promotions: List<PromotionItemNetworkModel>,
    @SerializedName("gallery")
    val gallery: List<ImageVariantListNetworkModel>,
    @SerializedName("exclusive_products")
    val exclusiveDishes: List<ProductNetworkModel>?,
    @SerializedName("menu_url")
    val menuUrl: String?,
    @SerializedName("supports_pickup")
    val supportsPickup: Boolean,
    @SerializedName("pickup_text_short")
    val pickupTextShort: String?,
    @SerializedName("pickup_text_long")
    val pickupTextLong: String?,
    @SerializedName("restoplace_id")
    val restoplaceId: String?

)
