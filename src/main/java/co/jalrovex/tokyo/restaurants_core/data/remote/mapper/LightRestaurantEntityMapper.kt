package co.jalrovex.tokyo.restaurants_core.data.remote.mapper

import co.jalrovex.core_location.domain.entities.PointEntity
import co.jalrovex.tokyo.restaurants_core.data.remote.models.LightRestaurantNetworkModel
import co.jalrovex.tokyo.restaurants_core.domain.entities.LightRestaurantEntity
import co.jalrovex.tokyo.utils.data.JsonParser
import co.jalrovex.tokyo.utils.data.remote.mapper.ImageVariantMapper
import co.jalrovex.tokyo.utils.data.remote.mapper.ProductEntityMapper
import com.google.gson.JsonObject
import javax.inject.Inject

class LightRestaurantEntityMapper @Inject constructor(
    private val jsonParser: JsonParser,
    private val imageVariantMapper: ImageVariantMapper,
    private val productEntityMapper: ProductEntityMapper
) {

    /**
     * Parses a restaurant embedded in another response (e.g. the pickup point of an order).
     * Throws if the object is not a restaurant.
     */
    fun map(json: JsonObject): LightRestaurantEntity {
        val networkModel = checkNotNull(
            jsonParser.fromJson(json.toString(), LightRestaurantNetworkModel::class.java)
        ) { "Not a restaurant: $json" }
        return map(networkModel)
    }

    /**
     * Missing optional parts become empty: no promotions flag is false, no image or exclusive
     * dishes are empty lists.
     */
    fun map(restaurant: LightRestaurantNetworkModel): LightRestaurantEntity = LightRestaurantEntity(
        id = restaurant.id,
        name = restaurant.name,
        image = restaurant.image?.sizes?.map { imageVariantMapper.map(it) } ?: emptyList(),
        address = restaurant.address,
        phone = restaurant.phone,
        phoneTakeToCar = restaurant.phoneTakeToCar,
        point = PointEntity(
            latitude = restaurant.latitude,
            longitude = restaurant.longitude
        ),
        supportsBooking = restaurant.supportsBooking,
        supportsTakeToCar = restaurant.supportsTakeToCar,
        hasPromotions = restaurant.hasPromotions ?: false,
        exclusiveDishes = restaurant.exclusiveDishes?.map { productEntityMapper.map(it) } ?: emptyList(),
        supportsPickup = restaurant.supportsPickup,
        pickupTextShort = restaurant.pickupTextShort,
        pickupTextLong = restaurant.pickupTextLong,
        // Booking page is only available when the restaurant has a Restoplace id
        restoplaceUrl = restaurant.restoplaceId?.let { "https://www.restoplace.ws/?address=$it" }
    )
}
