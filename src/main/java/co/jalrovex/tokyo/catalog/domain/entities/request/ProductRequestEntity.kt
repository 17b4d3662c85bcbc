/*
 * Identifies one product by id, with an optional restaurant id.
 */
package co.jalrovex.tokyo.catalog.domain.entities.request

data class ProductRequestEntity(
    val restaurantId: Long?,
    val productId: Long,
)
