/*
 * Keeps the catalog's current filters in one subject, so reads get the latest value and observers
 * get every change, starting with the current value when they subscribe. Each setter replaces a
 * single field through update, which copies the current value.
 */
package co.jalrovex.tokyo.catalog.data

import co.jalrovex.tokyo.catalog_core.domain.FiltersRepository
import co.jalrovex.tokyo.catalog_core.domain.entities.FiltersEntity
import co.jalrovex.tokyo.catalog_core.domain.entities.SortMode
import co.jalrovex.tokyo.utils.domain.entities.TagEntity

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Filters held in memory for one catalog flow; they start empty.
 */
class FiltersDataRepository : FiltersRepository {

    private val filtersSubject = BehaviorSubject.createDefault(FiltersEntity.empty())

    override val selectedFilters: FiltersEntity
        get() = filtersSubject.value ?: FiltersEntity.empty()

    override val selectedFiltersObservable: Observable<FiltersEntity>
        get() = filtersSubject.hide()

    override fun setCategory(categoryId: Long?) {
        update { it.copy(categoryId = categoryId) }
    }

    override fun setSearchQuery(query: String?) {
        update { it.copy(searchQuery = query) }
    }

    override fun setTags(tags: List<TagEntity>?) {
        update { it.copy(tags = tags) }
    }

    override fun setSortMode(sortMode: SortMode) {
        update { it.copy(sortMode = sortMode) }
    }

    /**
     * Drops only category and tags; the search query and sort mode survive.
     */
    override fun clearRestaurantSpecific() {
        update { it.copy(categoryId = null, tags = null) }
    }

    /**
     * Locked so that two racing setters, e.g. setCategory(5) and setSearchQuery("ramen"), both
     * land instead of one copy overwriting the other.
     */
    @Synchronized
    private fun update(change: (FiltersEntity) -> FiltersEntity) {
        filtersSubject.onNext(change(selectedFilters))
    }
}
