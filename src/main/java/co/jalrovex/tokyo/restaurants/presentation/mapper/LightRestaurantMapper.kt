package co.jalrovex.tokyo.restaurants.presentation.mapper

import co.jalrovex.tokyo.restaurants_core.domain.entities.LightRestaurantEntity
import co.jalrovex.tokyo.restaurants_core.domain.entities.RestaurantEntity

/**
 * The light form of a loaded restaurant: the same fields without promotions, gallery and menu.
 */
fun RestaurantEntity.toLightRestaurant() = LightRestaurantEntity(
    id = id,
    name = name,
    image = image,
    address = address,
    phone = phone,
    phoneTakeToCar = phoneTakeToCar,
    point = point,
    supportsBooking = supportsBooking,
    supportsTakeToCar = supportsTakeToCar,
    hasPromotions = hasPromotions,
    exclusiveDishes = exclusiveDishes,
    supportsPickup = supportsPickup,
    pickupTextShort = shortAccessMessage,
    pickupTextLong = longAccessMessage,
    restoplaceUrl = restoplaceUrl
)
