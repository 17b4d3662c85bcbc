/*
 * Groups the product filter state: sort mode, category, search text and tags.
 */
package co.jalrovex.tokyo.catalog_core.domain.entities

import co.jalrovex.tokyo.utils.domain.entities.TagEntity

data class FiltersEntity(
    val sortMode: SortMode,
    val categoryId: Long?,
    val searchQuery: String?,
    val tags: List<TagEntity>?
) {
    companion object {
        /**
         * Uses SortMode.DEFAULT_SORT_MODE and leaves the other three fields null, not empty.
         */
        fun empty(): FiltersEntity = FiltersEntity(
            SortMode.DEFAULT_SORT_MODE,
            categoryId = null,
            searchQuery = null,
            tags = null
        )
    }
}
