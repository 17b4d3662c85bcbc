/*
 * Priced add-on line in the cart, where some units may be free.
 */
package co.jalrovex.tokyo.cart_core.domain.entities

import co.jalrovex.core.ui.ImageVariant

data class AdditiveProductEntity(
    val id: Int,
    val name: String,
    val quantity: Int,
    val freeCount: Int,
    val unitPrice: Double,
    val image: List<ImageVariant>
) {

    /**
     * Computed once at construction. For example, unitPrice 50, quantity 3 and freeCount 1 give
     * 100; a freeCount above quantity gives 0.
     */
    val totalPrice: Double = unitPrice * (quantity - freeCount).coerceAtLeast(0)

    companion object {
        const val MAX_AMOUNT = 99
    }
}
