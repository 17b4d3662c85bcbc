/*
 * Declares the contract for loading products as a reactive single list, filtered by optional
 * category, page and search query.
 */
package co.jalrovex.tokyo.catalog_core.domain.usecase

import co.jalrovex.tokyo.utils.domain.entities.ProductEntity

import io.reactivex.Single

interface GetProductsUseCase {
    fun getProducts(
        categoryId: Long?,
        page: Int?,
        query: String?,
        showAgeRestrictedProducts: Boolean = true
    ): Single<List<ProductEntity>>
}
