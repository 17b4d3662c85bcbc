/*
 * Holds an optional restaurant id and optional tag ids for category queries.
 */
package co.jalrovex.tokyo.catalog.domain.entities.request

data class CategoriesRequestEntity(
    val restaurantId: Long?,
    val tags: List<Long>?,
)
