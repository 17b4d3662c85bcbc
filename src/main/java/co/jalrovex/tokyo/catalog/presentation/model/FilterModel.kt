/*
 * Display state of one filter: id, name, selection flag and an optional image-label icon.
 */
package co.jalrovex.tokyo.catalog.presentation.model

import co.jalrovex.tokyo.catalog_core.presentation.models.DishLabelModel

data class FilterModel(
    val id: Long,
    val name: String,
    val isSelected: Boolean,
    val icon: DishLabelModel.ImageLabel?
)
