/*
 * Holds the last state from setFilters and rebuilds the sheet from it: the header always comes
 * first, then either a spinner, an error message with retry, or the tag rows followed by Apply.
 * Each setFilters call replaces the list, the loading flag and the error together.
 */
package co.jalrovex.tokyo.catalog.ui.filters.adapter

import co.jalrovex.tokyo.catalog.presentation.model.FilterModel
import co.jalrovex.tokyo.catalog.ui.common.adapter.CatalogMessageEpoxyModel_
import co.jalrovex.tokyo.catalog.ui.common.adapter.CatalogProgressEpoxyModel_

import com.airbnb.epoxy.EpoxyController

/**
 * The filter sheet: the header with Reset (shown while any tag is ticked), the tags, and Apply.
 */
class FiltersController(
    private val onFilterClicked: (FilterModel) -> Unit,
    private val onResetClicked: () -> Unit,
    private val onApplyClicked: () -> Unit,
    private val onRetryClicked: () -> Unit
) : EpoxyController() {

    private var filters: List<FilterModel> = emptyList()
    private var isLoading = false
    private var errorText: String? = null

    fun setFilters(list: List<FilterModel>, loading: Boolean, error: String?) {
        filters = list
        isLoading = loading
        errorText = error
        requestModelBuild()
    }

    override fun buildModels() {
        // Reset shows when at least one filter is selected, even while loading or in error, since
        // it reads the stored list; with none selected it is hidden.
        FiltersHeaderEpoxyModel_()
            .id("header")
            .isResetButtonVisible(filters.any { it.isSelected })
            .resetClickListener(onResetClicked)
            .addTo(this)

        val error = errorText
        // Loading is checked before error, so with both set only the spinner shows.
        when {
            isLoading -> CatalogProgressEpoxyModel_().id("progress").addTo(this)
            error != null ->
                CatalogMessageEpoxyModel_()
                    .id("error")
                    .message(error)
                    .retryClickListener(onRetryClicked)
                    .addTo(this)
            else -> {
                filters.forEach { filter ->
                    FilterEpoxyModel_()
                        .id("filter", filter.id)
                        .filter(filter)
                        .clickListener(onFilterClicked)
                        .addTo(this)
                }
                // Apply is added even when the list is empty.
                FiltersApplyEpoxyModel_()
                    .id("apply")
                    .clickListener(onApplyClicked)
                    .addTo(this)
            }
        }
    }
}
