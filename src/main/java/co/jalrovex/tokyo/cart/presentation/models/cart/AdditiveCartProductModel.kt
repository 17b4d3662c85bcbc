/*
 * Immutable additive row for the cart, keyed by an Int id, with price kept as a String and images
 * as ImageVariant entries.
 */
package co.jalrovex.tokyo.cart.presentation.models.cart

import co.jalrovex.core.ui.ImageVariant

data class AdditiveCartProductModel(
    val id: Int,
    val name: String,
    val quantity: Int,
    val price: String,
    val maxFreeQuantity: Int,
    val image: List<ImageVariant>,
)
