/*
 * Pairs a calculation result with an error that defaults to null.
 */
package co.jalrovex.tokyo.cart.domain.entities

data class OrderCalculationState(val result: OrderCalculateResultEntity, val error: Throwable? = null)
