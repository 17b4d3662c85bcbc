/*
 * Pairs a synced cart item with its quantity in a package.
 */
package co.jalrovex.tokyo.cart_core.domain.entities

data class PackageCartItemEntity(
    val cartItem: SyncedCartItemEntity,
    val quantity: Int
)
