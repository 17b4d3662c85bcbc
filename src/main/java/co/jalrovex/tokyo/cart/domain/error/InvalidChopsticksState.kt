package co.jalrovex.tokyo.cart.domain.error

/**
 * The persons count is not valid for placing an order (none chosen, or zero persons with
 * chopsticks).
 */
class InvalidChopsticksState : IllegalStateException("Persons count is not selected")
