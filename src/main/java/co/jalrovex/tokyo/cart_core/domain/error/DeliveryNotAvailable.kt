package co.jalrovex.tokyo.cart_core.domain.error

/**
 * The order is a pickup, so there is no delivery to ask about.
 */
object DeliveryNotAvailable : Throwable()
