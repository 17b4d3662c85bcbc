package co.jalrovex.tokyo.cart.presentation.models.cart

/**
 * The cart's total row; [oldTotalPrice] is the struck-out sum before discounts, null without one.
 */
data class TotalModel(
    val totalPrice: String,
    val oldTotalPrice: String?
)
