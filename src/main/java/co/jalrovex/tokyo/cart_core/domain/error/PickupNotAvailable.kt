package co.jalrovex.tokyo.cart_core.domain.error

/**
 * The order is delivered, so there is no pickup restaurant to ask about.
 */
object PickupNotAvailable : Throwable()
