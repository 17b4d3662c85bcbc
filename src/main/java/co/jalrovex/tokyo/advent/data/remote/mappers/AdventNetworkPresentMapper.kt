/*
 * Turns a present JSON object into one of four PresentDetailsEntity subtypes, chosen by its "type"
 * string. map reads the shared gift_name and conditions fields, then passes them to the builder
 * for that type. Category and product presents re-serialise their nested object and parse it
 * through jsonParser into network models, which the injected image and product mappers convert.
 * Point and price values arrive as integers and are divided by 100 here. A missing required field,
 * a JSON null in one, or an unknown type throws, so callers get an exception rather than a partial
 * entity.
 */
package co.jalrovex.tokyo.advent.data.remote.mappers

import co.jalrovex.tokyo.advent.data.remote.models.CategoryNetworkModel
import co.jalrovex.tokyo.advent.domain.entities.BonusesForOrderPresent
import co.jalrovex.tokyo.advent.domain.entities.BonusesPresent
import co.jalrovex.tokyo.advent.domain.entities.CategoryPresent
import co.jalrovex.tokyo.advent.domain.entities.PresentDetailsEntity
import co.jalrovex.tokyo.advent.domain.entities.ProductPresent
import co.jalrovex.tokyo.utils.data.JsonParser
import co.jalrovex.tokyo.utils.data.remote.mapper.ImageVariantMapper
import co.jalrovex.tokyo.utils.data.remote.mapper.ProductEntityMapper
import co.jalrovex.tokyo.utils.data.remote.model.ProductNetworkModel

import com.google.gson.JsonNull
import com.google.gson.JsonObject

import javax.inject.Inject

class AdventNetworkPresentMapper @Inject constructor(
    private val jsonParser: JsonParser,
    private val productEntityMapper: ProductEntityMapper,
    private val imageVariantMapper: ImageVariantMapper
) {
    fun map(json: JsonObject): PresentDetailsEntity {
        val giftName = json["gift_name"].asString
        // Gives null both for an explicit JSON null and for an absent key, because get then
        // returns null, which passes the takeIf check and stops at ?.
        val conditions: String? = json["conditions"].takeIf { it !is JsonNull }?.asString

        // The else branch throws IllegalStateException with the unrecognised type in its message.
        return when (val type = json["type"].asString) {
            "promo_category" -> createCategoryPresent(json, giftName, conditions)
            "promo_product" -> createProductPresent(json, giftName, conditions)

            "promo_bonus_points" -> createPromoBonusesPresent(json, giftName, conditions)
            "bonus_points" -> createBonusPresent(json, giftName, conditions)

            else -> error("Unknown present type: $type")
        }
    }

    private fun createBonusPresent(
        json: JsonObject,
        giftName: String,
        conditions: String?
    ): BonusesPresent {
        return BonusesPresent(
            points = json["bonus_points"].asLong / 100,
            giftName = giftName,
            conditions = conditions
        )
    }

    private fun createCategoryPresent(
        json: JsonObject,
        giftName: String,
        conditions: String?
    ): CategoryPresent {
        // Both coupon_code and discount_percent are required for this type.
        val couponCode = json["coupon_code"].asString
        val discountPercent = json["discount_percent"].asInt

        val categoryJson = json.getAsJsonObject("category")
        // The nested object is written back to a string and parsed again so it binds to the model
        // class; the !! throws if the parser returns null.
        val networkModel = jsonParser.fromJson(
            categoryJson.toString(),
            CategoryNetworkModel::class.java
        )!!

        return CategoryPresent(
            categoryId = networkModel.id,
            categoryName = networkModel.name,
            image = networkModel.image.sizes.map(imageVariantMapper::map),
            discountPercentage = discountPercent,
            promocode = couponCode,
            giftName = giftName,
            conditions = conditions
        )
    }

    private fun createProductPresent(
        json: JsonObject,
        giftName: String,
        conditions: String?
    ): ProductPresent {
        val couponCode = json["coupon_code"].asString
        val discountPercent = json["discount_percent"].asInt
        // Kept as a Long and divided by 100 as a Double when the entity is built, so 12345 becomes
        // 123.45 with its fraction kept, unlike the truncating division used for bonus points.
        val priceKop = json["price_with_discount"].asLong

        val productJson = json.getAsJsonObject("product")
        val networkModel = jsonParser.fromJson(
            productJson.toString(),
            ProductNetworkModel::class.java
        )!!

        // The product is mapped with an empty tag list.
        return ProductPresent(
            product = productEntityMapper.map(networkModel, tags = emptyList()),
            promocode = couponCode,
            discountPercentage = discountPercent,
            discountPrice = priceKop.toDouble() / 100,
            giftName = giftName,
            conditions = conditions
        )
    }

    private fun createPromoBonusesPresent(
        json: JsonObject,
        giftName: String,
        conditions: String?
    ): BonusesForOrderPresent {
        // Same truncating division as createBonusPresent; unlike bonus_points, this type also
        // requires coupon_code.
        val bonuses = json["bonus_points"].asLong / 100
        val couponCode = json["coupon_code"].asString
        return BonusesForOrderPresent(
            points = bonuses,
            promocode = couponCode,
            giftName = giftName,
            conditions = conditions
        )
    }
}
