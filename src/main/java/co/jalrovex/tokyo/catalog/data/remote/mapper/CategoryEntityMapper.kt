/*
 * Turns a category from the network into its domain entity, copying fields one to one and mapping
 * each image size through the shared variant mapper.
 */
package co.jalrovex.tokyo.catalog.data.remote.mapper

import co.jalrovex.tokyo.catalog.data.remote.models.CategoryNetworkModel
import co.jalrovex.tokyo.catalog_core.domain.entities.CategoryEntity
import co.jalrovex.tokyo.utils.data.remote.mapper.ImageVariantMapper

import javax.inject.Inject

class CategoryEntityMapper @Inject constructor(
    private val imageVariantMapper: ImageVariantMapper
) {
    /**
     * Image variants keep the server's order of sizes.
     */
    fun map(category: CategoryNetworkModel) = CategoryEntity(
        id = category.id,
        name = category.name,
        description = category.description,
        image = category.image.sizes.map { imageVariantMapper.map(it) },
        productsCount = category.productsCount,
        isAgeRestricted = category.isAgeRestricted
    )
}
