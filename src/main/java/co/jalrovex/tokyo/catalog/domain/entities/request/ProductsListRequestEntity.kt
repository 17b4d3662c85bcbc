/*
 * Gathers product list query options; sortMode defaults to SortMode.DEFAULT_SORT_MODE and every
 * other field, including page, defaults to null.
 */
package co.jalrovex.tokyo.catalog.domain.entities.request

import co.jalrovex.tokyo.catalog_core.domain.entities.SortMode

data class ProductsListRequestEntity(
    val restaurantId: Long? = null,
    val sortMode: SortMode = SortMode.DEFAULT_SORT_MODE,
    val categoryId: Long? = null,
    val searchQuery: String? = null,
    val tagIds: List<Long>? = null,
    val isSpecialOffer: Boolean? = null,
    val page: Int? = null,
)
