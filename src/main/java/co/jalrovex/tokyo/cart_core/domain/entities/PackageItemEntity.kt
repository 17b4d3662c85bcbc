/*
 * Refers to a cart item by id, with a quantity.
 */
package co.jalrovex.tokyo.cart_core.domain.entities

data class PackageItemEntity(
    val cartItemId: Long,
    val quantity: Int
)
