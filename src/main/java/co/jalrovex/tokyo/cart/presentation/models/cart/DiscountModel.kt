/*
 * Immutable discount row; gradientColor is a Boolean flag, not a color value.
 */
package co.jalrovex.tokyo.cart.presentation.models.cart

data class DiscountModel(
    val id: Int,
    val discountName: String,
    val discountValue: String,
    val gradientColor: Boolean,
)
