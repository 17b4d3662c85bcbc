package co.jalrovex.tokyo.cart_core.domain.error

/**
 * The cart already holds all the units of the product that are left.
 */
object ProductOutOfStock : Throwable()
