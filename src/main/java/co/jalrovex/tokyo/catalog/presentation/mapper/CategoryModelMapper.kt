/*
 * Turns a category entity into its catalog display model, passing id, name, description and image
 * through and formatting the product count only when asked to.
 */
package co.jalrovex.tokyo.catalog.presentation.mapper

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.presentation.model.CatalogCategoryModel
import co.jalrovex.tokyo.catalog_core.domain.entities.CategoryEntity
import javax.inject.Inject

class CategoryModelMapper @Inject constructor(private val resourceManager: ResourceManager) {
    fun map(
        category: CategoryEntity,
        showProductCount: Boolean
    ): CatalogCategoryModel {
        return CatalogCategoryModel(
            id = category.id,
            name = category.name,
            description = category.description,
            productsCount = category.productsCount
                .takeIf { showProductCount }
                ?.let {
                    String.format(
                        resourceManager.getQuantityString(
                            R.plurals.label_dishes_count,
                            it
                        ), it
                    )
                },
            image = category.image
        )
    }
}
