/*
 * Pairs status text with Int ids for its background drawable and text color.
 */
package co.jalrovex.tokyo.cart_core.presentation.models

data class OrderStatusModel(
    val status: String,
    val backgroundDrawable: Int,
    val textColor: Int
)
