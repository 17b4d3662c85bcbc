package co.jalrovex.tokyo.catalog.presentation.model

import co.jalrovex.core.ui.ImageVariant

/**
 * What every category row shows: its name and picture.
 */
abstract class CategoryModel(
    open val id: Long,
    open val name: String,
    open val image: List<ImageVariant>
)
