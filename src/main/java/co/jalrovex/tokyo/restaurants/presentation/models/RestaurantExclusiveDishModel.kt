/*
 * Display data for one exclusive dish, with price and unit as text, plus image variants.
 */
package co.jalrovex.tokyo.restaurants.presentation.models

import co.jalrovex.core.ui.ImageVariant

data class RestaurantExclusiveDishModel(
    val id: Long,
    val name: String,
    val price: String,
    val measureUnit: String,
    val image: List<ImageVariant>
)
