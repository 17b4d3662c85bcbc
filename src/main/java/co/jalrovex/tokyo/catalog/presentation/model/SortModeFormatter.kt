/*
 * Turns a sort mode into its label text, looked up by string resource through the injected
 * resource manager.
 */
package co.jalrovex.tokyo.catalog.presentation.model

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog_core.domain.entities.SortMode
import javax.inject.Inject

class SortModeFormatter @Inject constructor(
    private val resourceManager: ResourceManager
) {

    /**
     * The when has no else branch, so a new SortMode value fails compilation until it gets a label
     * here.
     */
    fun format(sortMode: SortMode) =
        resourceManager.getString(
            when (sortMode) {
                SortMode.POPULARITY_DESC -> R.string.label_sort_type_popularity
                SortMode.PRICE_ASC -> R.string.label_sort_type_cheaper_first
                SortMode.PRICE_DESC -> R.string.label_sort_type_expensive_first
                // Position order is labelled as the default sort.
                SortMode.POSITION_ASC -> R.string.label_sort_type_default
            }
        )
}
