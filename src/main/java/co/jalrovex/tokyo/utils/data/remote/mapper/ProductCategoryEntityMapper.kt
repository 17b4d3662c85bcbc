/*
 * Copies a server category into the domain entity field by field; products_count becomes
 * productCount and a missing description stays null.
 */
package co.jalrovex.tokyo.utils.data.remote.mapper

import co.jalrovex.tokyo.utils.data.remote.model.ProductCategoryNetworkModel
import co.jalrovex.tokyo.utils.domain.entities.ProductCategoryEntity

import javax.inject.Inject

class ProductCategoryEntityMapper @Inject constructor() {

    fun map(category: ProductCategoryNetworkModel): ProductCategoryEntity = ProductCategoryEntity(
        id = category.id,
        name = category.name,
        description = category.description,
        productCount = category.productsCount
    )
}
