package co.jalrovex.tokyo.catalog_core.domain.interactor

import co.jalrovex.tokyo.catalog_core.domain.CatalogRepository
import co.jalrovex.tokyo.catalog_core.domain.CatalogTypeProvider
import co.jalrovex.tokyo.catalog_core.domain.FiltersRepository
import co.jalrovex.tokyo.catalog_core.domain.entities.CategoryEntity
import co.jalrovex.tokyo.catalog_core.domain.entities.SelectedRestaurantIdEntity
import co.jalrovex.tokyo.catalog_core.domain.usecase.GetCategoriesUseCase
import co.jalrovex.tokyo.catalog_core.domain.usecase.GetProductsUseCase
import co.jalrovex.tokyo.catalog_core.domain.usecase.GetTagsUseCase
import co.jalrovex.tokyo.delivery_address.domain.usecase.SelectDeliveryAddressUseCase
import co.jalrovex.tokyo.restaurants_core.domain.usecase.SelectRestaurantUseCase
import co.jalrovex.tokyo.utils.domain.RestaurantIdProvider
import co.jalrovex.tokyo.utils.domain.entities.OrderType
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity
import co.jalrovex.tokyo.utils.domain.entities.Result
import co.jalrovex.tokyo.utils.domain.entities.TagEntity

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3

import toothpick.Lazy

import javax.inject.Inject

/**
 * The main catalog's data: the order type it is shown for, the restaurant that follows from it,
 * and that restaurant's categories, products and tags. The filters are the flow's own
 * [FiltersRepository], read lazily, so screens outside a catalog flow (the cart) can use the order
 * type alone.
 */
class CatalogInteractor @Inject constructor(
    private val catalogTypeProvider: CatalogTypeProvider,
    private val catalogRepository: CatalogRepository,
    private val restaurantIdProvider: RestaurantIdProvider,
    private val selectRestaurantUseCase: SelectRestaurantUseCase,
    private val selectDeliveryAddressUseCase: SelectDeliveryAddressUseCase,
    private val filtersRepository: Lazy<FiltersRepository>
) : GetProductsUseCase, GetTagsUseCase, GetCategoriesUseCase {

    /**
     * Re-read whenever the order type, the pickup restaurant or the delivery address changes. A
     * restaurant id that cannot be resolved yet counts as not selected.
     */
    val selectedRestaurantIdObservable: Observable<SelectedRestaurantIdEntity>
        get() = Observable
            .combineLatest(
                catalogTypeProvider.getCatalogTypeObservable(),
                selectRestaurantUseCase.selectedRestaurantObservable.map { Unit },
                selectDeliveryAddressUseCase.selectedDeliveryAddressObservable.map { Unit },
                Function3 { orderType: OrderType, _: Unit, _: Unit -> orderType }
            )
            .switchMapSingle { currentRestaurantId() }

    fun getCatalogTypeObservable(): Observable<OrderType> = catalogTypeProvider.getCatalogTypeObservable()

    /**
     * The same stream in property form, as the catalog's presenter reads it.
     */
    @get:JvmName("catalogTypeObservable")
    val catalogTypeObservable: Observable<OrderType>
        get() = getCatalogTypeObservable()

    fun setOrderType(orderType: OrderType) {
        catalogTypeProvider.setCatalogType(orderType)
    }

    /**
     * Loading, then the categories of the selected restaurant for the selected tags (or an
     * error); again on every change of either.
     */
    fun getCategories(): Observable<Result<List<CategoryEntity>>> =
        Observable
            .combineLatest(
                selectedRestaurantIdObservable.distinctUntilChanged(),
                filtersRepository.get().selectedFiltersObservable
                    .map { filters -> filters.tags.orEmpty().map { it.id } }
                    .distinctUntilChanged(),
                io.reactivex.functions.BiFunction { restaurant: SelectedRestaurantIdEntity, tagIds: List<Long> ->
                    restaurant to tagIds
                }
            )
            .switchMap { (restaurant, tagIds) ->
                catalogRepository.getCategories(restaurant.selectedRestaurantId, tagIds)
                    .toObservable()
                    .map<Result<List<CategoryEntity>>> { Result.Success(it) }
                    .onErrorReturn { Result.Error(it) }
                    .startWith(Result.Loading)
            }

    /**
     * Products of the selected restaurant in the flow's sort order and tags.
     */
    override fun getProducts(
        categoryId: Long?,
        page: Int?,
        query: String?,
        showAgeRestrictedProducts: Boolean
    ): Single<List<ProductEntity>> {
        val filters = filtersRepository.get().selectedFilters
        return currentRestaurantId().flatMap { restaurant ->
            catalogRepository.getProducts(
                restaurant.selectedRestaurantId,
                filters.sortMode,
                categoryId,
                query,
                filters.tags.orEmpty().map { it.id },
                page,
                showAgeRestrictedProducts
            )
        }
    }

    override fun getCategoriesList(): Single<List<CategoryEntity>> {
        val tagIds = filtersRepository.get().selectedFilters.tags.orEmpty().map { it.id }
        return currentRestaurantId().flatMap { catalogRepository.getCategories(it.selectedRestaurantId, tagIds) }
    }

    override fun getTags(): Single<List<TagEntity>> =
        currentRestaurantId().flatMap { catalogRepository.getTags(it.selectedRestaurantId) }

    fun getProduct(productId: Long): Single<ProductEntity> =
        currentRestaurantId().flatMap { catalogRepository.getProduct(it.selectedRestaurantId, productId) }

    fun getTokinderProducts(token: Int, page: Int?): Single<List<ProductEntity>> =
        currentRestaurantId().flatMap {
            catalogRepository.getTokinderProducts(it.selectedRestaurantId, token, page)
        }

    private fun currentRestaurantId(): Single<SelectedRestaurantIdEntity> =
        restaurantIdProvider.provideRestaurantId()
            .map { SelectedRestaurantIdEntity(it) }
            .onErrorReturn { SelectedRestaurantIdEntity(null) }
}
