/*
 * Product fields as Gson reads them, with nested categories, tags, images and recommended products
 * built from the other network models; recommended products nest this same type.
 */
package co.jalrovex.tokyo.utils.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * A product as the API sends it. Prices and bonus points are in kopecks (x100). Open, so order
 * lines can add their own fields; Gson fills the fields, the defaults only stand for missing keys.
 */
open class ProductNetworkModel {
    @SerializedName("id")
    val id: Long = 0

    @SerializedName("name")
    val name: String = ""

    @SerializedName("categories")
    val categories: List<ProductCategoryNetworkModel>? = null

    /**
     * Null when the server sends no old price.
     */
    @SerializedName("price_old")
    val priceOld: Long? = null

    @SerializedName("price_current")
    val priceCurrent: Long = 0

    /**
     * A missing key leaves 0 here, not a copy of priceCurrent.
     */
    @SerializedName("price_pickup")
    val pricePickup: Long = 0

    @SerializedName("bonus_points_to_earn")
    val bonusPointsToEarn: Long = 0

    @SerializedName("available_quantity")
    val availableQuantity: Int = 0

    @SerializedName("measure")
    val measure: Int = 0

    @SerializedName("measure_unit")
    val measureUnit: String = ""

    /**
     * Nutrition values per 100 grams; each is 0.0 when its key is missing.
     */
    @SerializedName("proteins_per_100_grams")
    val proteinsPer100Grams: Double = 0.0

    @SerializedName("fats_per_100_grams")
    val fatsPer100Grams: Double = 0.0

    @SerializedName("carbohydrates_per_100_grams")
    val carbohydratesPer100Grams: Double = 0.0

    @SerializedName("energy_per_100_grams")
    val energyPer100Grams: Double = 0.0

    @SerializedName("is_promo")
    val isPromo: Boolean = false

    @SerializedName("is_special_offer")
    val isSpecialOffer: Boolean = false

    /**
     * Kept as raw text; nothing here parses it.
     */
    @SerializedName("available_until")
    val availableUntil: String? = null

    @SerializedName("description")
    val description: String? = null

    /**
     * A missing key gives an image with no sizes rather than null.
     */
    @SerializedName("primary_image")
    val primaryImage: ImageVariantListNetworkModel = ImageVariantListNetworkModel(emptyList())

    @SerializedName("tag_ids")
    val tagIds: List<Long>? = null

    @SerializedName("tags")
    val tags: List<TagNetworkModel>? = null

    /**
     * Each recommended product may carry its own recommended list in turn.
     */
    @SerializedName("recommended_products")
    val recommendedProducts: List<ProductNetworkModel>? = null

    @SerializedName("inedible")
    val inedible: Boolean = false

    @SerializedName("composition")
    val composition: String? = null
}
