/*
 * Catalog category adding an optional description and a product count held as text to
 * CategoryModel's fields.
 */
package co.jalrovex.tokyo.catalog.presentation.model

import co.jalrovex.core.ui.ImageVariant

data class CatalogCategoryModel(
    override val id: Long,
    override val name: String,
    val description: String?,
    val productsCount: String?,
    override val image: List<ImageVariant>,
) : CategoryModel(id, name, image)
