/*
 * Describes one unavailable present for display: its id, name and image, prices already formatted
 * as strings, and an optional discount percentage.
 */
package co.jalrovex.tokyo.cart.presentation.models.placeorder

import co.jalrovex.tokyo.resources.presentation.models.Image

data class UnavailablePresentModel(
    val id: Int,
    val name: String,
    val image: Image,
    val currentPrice: String,
    val oldPrice: String,
    val discountPercentage: String?
)
