/*
 * Describes one ordered product with prices and quantity as strings; only itemPrice may be null.
 */
package co.jalrovex.tokyo.cart_core.presentation.models

import co.jalrovex.core.ui.ImageVariant

data class OrderProductModel(
    val id: Long,
    val name: String,
    val totalPrice: String,
    val itemPrice: String?,
    val quantity: String,
    val image: List<ImageVariant>,
)
