/*
 * Turns one restaurant, as received from the remote API, into the domain entity the rest of the
 * app uses. The injected mappers convert the nested parts: image variants for the main image and
 * for each gallery image, promotion items, and exclusive dishes. This class copies the flat fields
 * and fills defaults for missing optional data.
 */
package co.jalrovex.tokyo.restaurants.data.remote.mapper

import co.jalrovex.core_location.domain.entities.PointEntity
import co.jalrovex.tokyo.promotions_core.data.remote.mapper.PromotionItemEntityMapper
import co.jalrovex.tokyo.restaurants.data.remote.models.RestaurantNetworkModel
import co.jalrovex.tokyo.restaurants_core.domain.entities.RestaurantEntity
import co.jalrovex.tokyo.utils.data.remote.mapper.ImageVariantMapper
import co.jalrovex.tokyo.utils.data.remote.mapper.ProductEntityMapper
import javax.inject.Inject

/**
 * Keeps no state beyond the three injected mappers, so one instance can map any number of
 * restaurants in any order.
 */
class RestaurantEntityMapper @Inject constructor(
    private val promotionItemEntityMapper: PromotionItemEntityMapper,
    private val imageVariantMapper: ImageVariantMapper,
    private val productEntityMapper: ProductEntityMapper
) {

    /**
     * Latitude and longitude are folded into one PointEntity. The gallery becomes a list of lists
     * with one inner list per gallery image, so two images with three sizes each give two lists of
     * three variants. Missing exclusive dishes become an empty list and a missing menu URL becomes
     * an empty string. The pickup texts stay nullable under their new names.
     */
    fun map(restaurant: RestaurantNetworkModel): RestaurantEntity = RestaurantEntity(
        id = restaurant.id,
        name = restaurant.name,
        image = restaurant.image.sizes.map { imageVariantMapper.map(it) },
        address = restaurant.address,
        phone = restaurant.phone,
        phoneTakeToCar = restaurant.phoneTakeToCar,
        point = PointEntity(
            latitude = restaurant.latitude,
            longitude = restaurant.longitude
        ),
        supportsBooking = restaurant.supportsBooking,
        supportsTakeToCar = restaurant.supportsTakeToCar,
        hasPromotions = restaurant.hasPromotions,
        promotions = restaurant.promotions.map { promotionItemEntityMapper.map(it) },
        gallery = restaurant.gallery.map { imageListNetworkModel ->
            imageListNetworkModel.sizes.map { imageVariantMapper.map(it) }
        },
        exclusiveDishes = restaurant.exclusiveDishes?.map { productEntityMapper.map(it) } ?: emptyList(),
        menuUrl = restaurant.menuUrl ?: "",
        // Booking page is only available when the restaurant has a Restoplace id
        restoplaceUrl = restaurant.restoplaceId?.let { "https://www.restoplace.ws/?address=$it" },
        supportsPickup = restaurant.supportsPickup,
        shortAccessMessage = restaurant.pickupTextShort,
        longAccessMessage = restaurant.pickupTextLong
    )

}
