/*
 * Serves the products, categories and tags of one fixed restaurant. Each call passes
 * restaurantIdWrapper.value straight to CatalogRepository, along with the sort mode and tag ids
 * that the flow's FiltersRepository holds at call time. Unlike CatalogInteractor, it does not look
 * up the restaurant and never falls back to a null id, so every request names the booked
 * restaurant.
 */
package co.jalrovex.tokyo.catalog_core.domain.interactor

import co.jalrovex.core.mvp.PrimitiveWrapper
import co.jalrovex.tokyo.catalog_core.domain.CatalogRepository
import co.jalrovex.tokyo.catalog_core.domain.FiltersRepository
import co.jalrovex.tokyo.catalog_core.domain.entities.CategoryEntity
import co.jalrovex.tokyo.catalog_core.domain.usecase.GetCategoriesUseCase
import co.jalrovex.tokyo.catalog_core.domain.usecase.GetProductsUseCase
import co.jalrovex.tokyo.catalog_core.domain.usecase.GetTagsUseCase
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity
import co.jalrovex.tokyo.utils.domain.entities.TagEntity

import io.reactivex.Single

import javax.inject.Inject

/**
 * The catalog of a table booking (pre-order): the menu of the booked restaurant, whose id the
 * preorder flow binds as a PrimitiveWrapper, filtered by the flow's own filters.
 */
class PreorderCatalogInteractor @Inject constructor(
    private val restaurantIdWrapper: PrimitiveWrapper<Long>,
    private val catalogRepository: CatalogRepository,
    private val filtersRepository: FiltersRepository
) : GetProductsUseCase, GetTagsUseCase, GetCategoriesUseCase {

    override fun getProducts(
        categoryId: Long?,
        page: Int?,
        query: String?,
        showAgeRestrictedProducts: Boolean
    ): Single<List<ProductEntity>> {
        // Filters are read once per call, so a later filter change affects only the next request.
        // A null tag list becomes an empty id list below.
        val filters = filtersRepository.selectedFilters
        return catalogRepository.getProducts(
            restaurantIdWrapper.value,
            filters.sortMode,
            categoryId,
            query,
            filters.tags.orEmpty().map { it.id },
            page,
            showAgeRestrictedProducts
        )
    }

    /**
     * Categories are narrowed by the selected tags, but not by the sort mode or the search query.
     */
    override fun getCategoriesList(): Single<List<CategoryEntity>> =
        catalogRepository.getCategories(
            restaurantIdWrapper.value,
            filtersRepository.selectedFilters.tags.orEmpty().map { it.id }
        )

    /**
     * Tags depend on the restaurant alone, not on the selected filters.
     */
    override fun getTags(): Single<List<TagEntity>> = catalogRepository.getTags(restaurantIdWrapper.value)
}
