/*
 * Retrofit interface for catalog requests: product lists, product details, tokinder products and
 * categories. Each call returns an RxJava Single and sends the optional restaurant id in the
 * X-Restaurant-Id header. Query parameters that are null are left out of the request, so callers
 * pass only the filters they need. The two calls that take tag_ids are also the two that name
 * "tag_ids" in FeipGet and return a TagsListResponse.
 */
package co.jalrovex.tokyo.catalog.data.remote.api

import co.jalrovex.network.retrofit.annotation.FeipGet
import co.jalrovex.tokyo.catalog.data.remote.models.CategoryNetworkModel
import co.jalrovex.tokyo.catalog.data.remote.models.TagsListResponse
import co.jalrovex.tokyo.utils.data.remote.BaseResponse
import co.jalrovex.tokyo.utils.data.remote.model.ProductNetworkModel

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface CatalogApi {

    /**
     * Loads a list of [ProductNetworkModel]s.
     */
    @FeipGet("tag_ids")
    @GET("api/product/list")
    fun productsList(
            @Header ("X-Restaurant-Id") restaurantId: Long? = null,
            @Query("sort_mode") sortMode: String,
            @Query("category_id") categoryId: Long? = null,
            @Query("search_query") searchQuery: String? = null,
            @Query("tag_ids") tagIds: List<Long>? = null,
            @Query("is_special_offer") isSpecialOffer: Boolean? = null,
            @Query("page") page: Int? = null,
            @Query("show_age_restricted") showAgeRestrictedProducts: Boolean? = null
    ): Single<TagsListResponse<ProductNetworkModel>>

    /**
     * Loads product details.
     */
    @FeipGet
    @GET("api/product/details")
    fun productDetails(@Header("X-Restaurant-Id") restaurantId: Long? = null,
                       @Query("id") productId: Long
    ): Single<ProductNetworkModel>

    /**
     * Fetches tokinder products
     */
    @FeipGet
    @GET("api/product/tokinder_list")
    fun tokinderProductsList(
        @Header("X-Restaurant-Id") restaurantId: Long? = null,
        @Query("token") token: Int,
        @Query("page") page: Int? = null
    ): Single<BaseResponse<ProductNetworkModel>>

    /**
     * Loads the category list for the given tags. Unlike productsList, tagIds here is required and
     * cannot be null.
     */
    @FeipGet("tag_ids")
    @GET("api/category/list")
    fun categoriesList(@Header("X-Restaurant-Id") restaurantId: Long? = null,
                       @Query("tag_ids") tagIds: List<Long>
    ): Single<TagsListResponse<CategoryNetworkModel>>
}
