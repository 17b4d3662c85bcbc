/*
 * Turns a tag into a row of the filter sheet, with its tick and an optional icon built from the
 * tag's two picture paths.
 */
package co.jalrovex.tokyo.catalog.presentation.mapper

import co.jalrovex.tokyo.catalog.presentation.model.FilterModel
import co.jalrovex.tokyo.catalog_core.presentation.models.DishLabelModel
import co.jalrovex.tokyo.resources.presentation.models.Image
import co.jalrovex.tokyo.utils.domain.entities.TagEntity

import javax.inject.Inject

class FilterModelMapper @Inject constructor() {

    /**
     * A tag without pictures gets no icon.
     */
    fun map(tag: TagEntity, isSelected: Boolean) = FilterModel(
        id = tag.id,
        name = tag.name,
        isSelected = isSelected,
        icon = if (tag.icon.isNotEmpty() || tag.iconSmall.isNotEmpty()) {
            // If only one picture is set, it serves both sizes: with icon empty and iconSmall set,
            // both small and big use iconSmall.
            DishLabelModel.ImageLabel(
                id = tag.id,
                small = Image.Variants(tag.iconSmall.ifEmpty { tag.icon }),
                big = Image.Variants(tag.icon.ifEmpty { tag.iconSmall })
            )
        } else {
            null
        }
    )
}
