package co.jalrovex.tokyo.catalog_core.domain

import co.jalrovex.tokyo.catalog_core.domain.entities.FiltersEntity
import co.jalrovex.tokyo.catalog_core.domain.entities.SortMode
import co.jalrovex.tokyo.utils.domain.entities.TagEntity

import io.reactivex.Observable

/**
 * The product filters of one catalog flow: category, search query, tags and sort mode. Each
 * setter publishes the new [selectedFilters] on [selectedFiltersObservable], which replays the
 * current value to new subscribers.
 */
interface FiltersRepository {
    val selectedFilters: FiltersEntity

    val selectedFiltersObservable: Observable<FiltersEntity>

    fun setCategory(categoryId: Long?)

    fun setSearchQuery(query: String?)

    /**
     * Null means no tag filter.
     */
    fun setTags(tags: List<TagEntity>?)

    fun setSortMode(sortMode: SortMode)

    /**
     * Drops what depends on the restaurant's menu (category and tags), since another restaurant
     * has other ids.
     */
    fun clearRestaurantSpecific()
}
