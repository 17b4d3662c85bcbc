/*
 * Implements CatalogRepository on top of CatalogApi, turning every response into domain entities
 * with the injected mappers. Product lists that carry a tag list map each product against those
 * tags. Single products, and products from the token-based list, are mapped without tags.
 * getCategory and getTags both reuse the category list endpoint with no tag filter. Errors from
 * the api pass through unchanged in the returned Single.
 */
package co.jalrovex.tokyo.catalog.data

import co.jalrovex.tokyo.catalog.data.remote.api.CatalogApi
import co.jalrovex.tokyo.catalog.data.remote.mapper.CategoryEntityMapper
import co.jalrovex.tokyo.catalog.data.remote.mapper.TagEntityMapper
import co.jalrovex.tokyo.catalog_core.domain.CatalogRepository
import co.jalrovex.tokyo.catalog_core.domain.entities.CategoryEntity
import co.jalrovex.tokyo.catalog_core.domain.entities.SortMode
import co.jalrovex.tokyo.utils.data.remote.mapper.ProductEntityMapper
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity
import co.jalrovex.tokyo.utils.domain.entities.TagEntity

import io.reactivex.Single

import javax.inject.Inject

/**
 * The menu from the backend's catalog endpoints. A null restaurant id leaves the restaurant header
 * out, so the backend answers with its default menu.
 */
class CatalogDataRepository @Inject constructor(
    private val catalogApi: CatalogApi,
    private val productEntityMapper: ProductEntityMapper,
    private val categoryEntityMapper: CategoryEntityMapper,
    private val tagEntityMapper: TagEntityMapper
) : CatalogRepository {

    /**
     * The tag list goes to the api as given, including when it is empty.
     */
    override fun getCategories(restaurantId: Long?, tags: List<Long>): Single<List<CategoryEntity>> =
        catalogApi.categoriesList(restaurantId, tags)
            .map { response -> response.items.map { categoryEntityMapper.map(it) } }

    /**
     * Fetches the whole unfiltered list and picks one category from it. An unknown id fails the
     * Single with NoSuchElementException.
     */
    override fun getCategory(restaurantId: Long?, categoryId: Long): Single<CategoryEntity> =
        getCategories(restaurantId, emptyList())
            .map { categories ->
                categories.firstOrNull { it.id == categoryId }
                    ?: throw NoSuchElementException("No category $categoryId")
            }

    /**
     * An empty tag list is sent as null, so no tag filter reaches the api. For example,
     * emptyList() sends null, while listOf(3L) sends [3]. The sort mode is sent as its value.
     */
    override fun getProducts(
        restaurantId: Long?,
        sortMode: SortMode,
        categoryId: Long?,
        searchQuery: String?,
        tagIds: List<Long>,
        page: Int?,
        showAgeRestrictedProducts: Boolean
    ): Single<List<ProductEntity>> =
        catalogApi.productsList(
            restaurantId = restaurantId,
            sortMode = sortMode.value,
            categoryId = categoryId,
            searchQuery = searchQuery,
            tagIds = tagIds.takeIf { it.isNotEmpty() },
            page = page,
            showAgeRestrictedProducts = showAgeRestrictedProducts
        ).map { response ->
            val tags = response.tags.map { tagEntityMapper.map(it) }
            // Tags are mapped once per response and given to every product's mapping.
            response.items.map { productEntityMapper.map(it, tags) }
        }

    /**
     * Only the default sort and the special-offer flag are set; every other parameter keeps
     * CatalogApi's default.
     */
    override fun getExclusiveDishes(): Single<List<ProductEntity>> =
        catalogApi.productsList(sortMode = SortMode.DEFAULT_SORT_MODE.value, isSpecialOffer = true)
            .map { response ->
                val tags = response.tags.map { tagEntityMapper.map(it) }
                response.items.map { productEntityMapper.map(it, tags) }
            }

    /**
     * The token and page pass through unchanged, and the products are mapped without any tag list.
     */
    override fun getTokinderProducts(restaurantId: Long?, token: Int, page: Int?): Single<List<ProductEntity>> =
        catalogApi.tokinderProductsList(restaurantId, token, page)
            .map { response -> response.items.map { productEntityMapper.map(it) } }

    /**
     * One product's details are mapped without a tag list.
     */
    override fun getProduct(restaurantId: Long?, productId: Long): Single<ProductEntity> =
        catalogApi.productDetails(restaurantId, productId)
            .map { productEntityMapper.map(it) }

    /**
     * The tags come with the category list, so that list is asked for with no tag filter.
     */
    override fun getTags(restaurantId: Long?): Single<List<TagEntity>> =
        catalogApi.categoriesList(restaurantId, emptyList())
            .map { response -> response.tags.map { tagEntityMapper.map(it) } }
}
