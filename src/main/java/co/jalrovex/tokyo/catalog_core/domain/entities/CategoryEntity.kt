/*
 * Holds one category returned by CatalogRepository, with image variants, product count and age
 * flag.
 */
package co.jalrovex.tokyo.catalog_core.domain.entities

import co.jalrovex.core.ui.ImageVariant

data class CategoryEntity(
    val id: Long,
    val name: String,
    val description: String?,
    val image: List<ImageVariant>,
    val productsCount: Int,
    val isAgeRestricted: Boolean
)
