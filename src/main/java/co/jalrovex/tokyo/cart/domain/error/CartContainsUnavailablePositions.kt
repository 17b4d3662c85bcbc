/*
 * An ApiError carrying a message and the related cart items, an empty list by default.
 */
package co.jalrovex.tokyo.cart.domain.error

import co.jalrovex.network.error.ApiError
import co.jalrovex.tokyo.cart_core.domain.entities.CartItemEntity

data class CartContainsUnavailablePositions(
    override val message: String,
    val positions: List<CartItemEntity> = emptyList()
) : ApiError(message)
