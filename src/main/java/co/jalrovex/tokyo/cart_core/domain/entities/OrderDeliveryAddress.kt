package co.jalrovex.tokyo.cart_core.domain.entities

/**
 * Where an order goes: to an address by courier ([Courier]) or to a restaurant for pickup
 * ([Pickup]).
 */
sealed class OrderDeliveryAddress
