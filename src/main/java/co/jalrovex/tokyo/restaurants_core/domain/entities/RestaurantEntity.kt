/*
 * Holds a restaurant's full details as an immutable value, adding promotion items, a photo gallery
 * and a menu link to the summary fields.
 */
package co.jalrovex.tokyo.restaurants_core.domain.entities

import co.jalrovex.core.ui.ImageVariant
import co.jalrovex.core_location.domain.entities.PointEntity
import co.jalrovex.tokyo.promotions_core.domain.entities.PromotionItemEntity
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity

/**
 * Each gallery entry is a List<ImageVariant>, shaped like the single image field. hasPromotions is
 * a separate property from promotions, so this class does not derive one from the other. menuUrl
 * is non-null, while restoplaceUrl and both access messages may be null.
 */
data class RestaurantEntity(
    val id: Long,
    val name: String,
    val image: List<ImageVariant>,
    val address: String,
    val phone: String,
    val phoneTakeToCar: String,
    val point: PointEntity,
    val supportsBooking: Boolean,
    val supportsTakeToCar: Boolean,
    val hasPromotions: Boolean,
    val promotions: List<PromotionItemEntity>,
    val gallery: List<List<ImageVariant>>,
    val exclusiveDishes: List<ProductEntity>,
    val menuUrl: String,
    val restoplaceUrl: String?,
    val supportsPickup: Boolean,
    val shortAccessMessage: String?,
    val longAccessMessage: String?
)
