/*
 * Declares the catalog data source as an interface, so callers depend on this contract and not on
 * a concrete class. Every query returns an RxJava Single, which emits one value or one error when
 * subscribed. Every method except getExclusiveDishes takes a nullable restaurant id.
 */
package co.jalrovex.tokyo.catalog_core.domain

import co.jalrovex.tokyo.catalog_core.domain.entities.CategoryEntity
import co.jalrovex.tokyo.catalog_core.domain.entities.SortMode
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity
import co.jalrovex.tokyo.utils.domain.entities.TagEntity
import io.reactivex.Single

interface CatalogRepository {
    fun getCategories(restaurantId: Long?, tags: List<Long>): Single<List<CategoryEntity>>

    fun getCategory(restaurantId: Long?, categoryId: Long): Single<CategoryEntity>

    /**
     * Callers that omit showAgeRestrictedProducts pass true, and implementations inherit this
     * default because an overriding function cannot redeclare it.
     */
    fun getProducts(
        restaurantId: Long?,
        sortMode: SortMode,
        categoryId: Long?,
        searchQuery: String?,
        tagIds: List<Long>,
        page: Int?,
        showAgeRestrictedProducts: Boolean = true
    ): Single<List<ProductEntity>>

    fun getExclusiveDishes(): Single<List<ProductEntity>>

    fun getTokinderProducts(restaurantId: Long?, token: Int, page: Int?): Single<List<ProductEntity>>

    fun getProduct(restaurantId: Long?, productId: Long): Single<ProductEntity>

    fun getTags(restaurantId: Long?): Single<List<TagEntity>>
}
