/*
 * Builds the list for a booking's menu: a search row, then four loading placeholders, an error
 * message with retry, or the categories. setCategories replaces all state in one call and triggers
 * one rebuild. buildModels reads that state, adds the search row first and then picks exactly one
 * content branch. Each BookingCategoryModel is converted into a CatalogCategoryModel so that the
 * catalog's category row can be reused, with its two middle fields left null.
 */
package co.jalrovex.tokyo.catalog.ui.booking.adapter

import co.jalrovex.tokyo.catalog.presentation.model.BookingCategoryModel
import co.jalrovex.tokyo.catalog.presentation.model.CatalogCategoryModel
import co.jalrovex.tokyo.catalog.ui.catalog.adapter.CatalogCategoryEpoxyModel_
import co.jalrovex.tokyo.catalog.ui.catalog.adapter.CatalogCategoryLoaderEpoxyModel_
import co.jalrovex.tokyo.catalog.ui.common.adapter.CatalogMessageEpoxyModel_

import com.airbnb.epoxy.EpoxyController

/**
 * A booking's menu: the search row (search, favorites, filters) and the categories two to a row.
 */
class BookingCatalogController(
    private val onSearchClicked: () -> Unit,
    private val onFavoritesClicked: () -> Unit,
    private val onFiltersClicked: () -> Unit,
    private val onCategoryClicked: (Long) -> Unit,
    private val onRetryClicked: () -> Unit
) : EpoxyController() {

    private var categories: List<BookingCategoryModel> = emptyList()
    private var selectedFiltersCount = 0
    private var isLoading = false
    private var errorText: String? = null

    /**
     * All four values are replaced together, so the list never mixes old and new state. An empty
     * list with loading false and a null error leaves only the search row.
     */
    fun setCategories(list: List<BookingCategoryModel>, filtersCount: Int, loading: Boolean, error: String?) {
        categories = list
        selectedFiltersCount = filtersCount
        isLoading = loading
        errorText = error
        requestModelBuild()
    }

    override fun buildModels() {
        // The search row has the fixed id "search", so Epoxy updates it in place on each rebuild
        // instead of recreating it.
        BookingSearchEpoxyModel_()
            .id("search")
            .searchClickListener(onSearchClicked)
            .favoriteClickListener(onFavoritesClicked)
            .filtersClickListener(onFiltersClicked)
            .selectedFiltersCount(selectedFiltersCount)
            .addTo(this)

        // The property is copied to a local so that Kotlin can smart-cast it to non-null inside
        // the when; a mutable property cannot be smart-cast.
        val error = errorText
        // Branch order decides the precedence: loading beats error, and error beats categories.
        // For example, loading = true with error "Network" shows the four loaders and no message.
        when {
            isLoading -> repeat(LOADER_COUNT) { index ->
                CatalogCategoryLoaderEpoxyModel_()
                    .id("category_loader", index.toLong())
                    .spanSizeOverride { _, _, _ -> 1 }
                    .addTo(this)
            }
            error != null ->
                CatalogMessageEpoxyModel_()
                    .id("error")
                    .message(error)
                    .retryClickListener(onRetryClicked)
                    .addTo(this)
            else -> categories.forEachIndexed { index, category ->
                CatalogCategoryEpoxyModel_()
                    .id("category", category.id)
                    .category(CatalogCategoryModel(category.id, category.name, null, null, category.image))
                    .categoryIndex(index)
                    .clickListener { onCategoryClicked(it.id) }
                    .spanSizeOverride { _, _, _ -> 1 }
                    .addTo(this)
            }
        }
    }

    companion object {
        const val SPAN_COUNT = 2
        /**
         * With SPAN_COUNT 2 and a span size of 1 each, four placeholders fill two rows.
         */
        private const val LOADER_COUNT = 4
    }
}
