/*
 * Pairs a lightweight restaurant entity with the list of products that are exclusive to it.
 */
package co.jalrovex.tokyo.restaurants.domain.entities

import co.jalrovex.tokyo.restaurants_core.domain.entities.LightRestaurantEntity
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity

data class RestaurantWithExclusiveDishesEntity(
        val restaurant: LightRestaurantEntity,
        val exclusiveDishes: List<ProductEntity>
)
