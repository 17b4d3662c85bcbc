/*
 * Holds whether the don't-call option is enabled and its default value.
 */
package co.jalrovex.tokyo.cart.domain.entities

data class DontCallOptionEntity(val enableOption: Boolean, val defaultValue: Boolean)
