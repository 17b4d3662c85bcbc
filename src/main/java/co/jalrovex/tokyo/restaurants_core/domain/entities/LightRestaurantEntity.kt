/*
 * Holds a restaurant's summary as an immutable value: identity, contact numbers, location point,
 * feature flags and exclusive dishes, with no promotion list, gallery or menu link.
 */
package co.jalrovex.tokyo.restaurants_core.domain.entities

import co.jalrovex.core.ui.ImageVariant
import co.jalrovex.core_location.domain.entities.PointEntity
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity

/**
 * Equality and copy cover all fifteen properties; only the two pickup texts and restoplaceUrl are
 * nullable.
 */
data class LightRestaurantEntity(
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
    val exclusiveDishes: List<ProductEntity>,
    val supportsPickup: Boolean,
    val pickupTextShort: String?,
    val pickupTextLong: String?,
    val restoplaceUrl: String?
)
