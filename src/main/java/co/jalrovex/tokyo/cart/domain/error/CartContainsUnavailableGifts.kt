package co.jalrovex.tokyo.cart.domain.error

import co.jalrovex.network.error.ApiError

/**
 * The order holds gifts (e.g. a promo code's present) that can't be had for the chosen time or
 * restaurant; [message] is the server's text.
 */
data class CartContainsUnavailableGifts(
    override val message: String
) : ApiError(message)
