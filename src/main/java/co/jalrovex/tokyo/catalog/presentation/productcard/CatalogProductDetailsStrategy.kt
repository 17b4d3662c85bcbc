/*
 * Loads one product through the catalog interactor and keeps the last successful result in a
 * subject. Both the synchronous getter and the combined details stream read that subject.
 * observeProductInfo emits nothing until a load has succeeded, because combineLatest waits for a
 * first product. After that, each new load, favorite change or order type change emits a fresh
 * details model.
 */
package co.jalrovex.tokyo.catalog.presentation.productcard

import co.jalrovex.tokyo.catalog_core.domain.interactor.CatalogInteractor
import co.jalrovex.tokyo.catalog_core.presentation.mapper.ProductDetailsModelMapper
import co.jalrovex.tokyo.catalog_core.presentation.models.ProductDetailsModel
import co.jalrovex.tokyo.catalog_core.presentation.productcard.GetProductDetailsStrategy
import co.jalrovex.tokyo.utils.domain.entities.OrderType
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity
import co.jalrovex.tokyo.utils.domain.entities.Result

import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

/**
 * The product card's default source: the product as the catalog of the selected restaurant has
 * it.
 */
class CatalogProductDetailsStrategy @Inject constructor(
    private val catalogInteractor: CatalogInteractor,
    private val productDetailsModelMapper: ProductDetailsModelMapper
) : GetProductDetailsStrategy {

    /**
     * Only successful loads reach this subject. A failed load leaves the previous product in
     * place, so getProductInfo can return an older product, or null before any success.
     */
    private val productSubject = BehaviorSubject.create<ProductEntity>()

    /**
     * Emits Loading first and then one Success or Error. onErrorReturn turns a failure into a
     * value and then completes, so the subscriber gets no error event.
     */
    override fun loadProductInfo(productId: Long): Observable<Result<ProductEntity>> =
        catalogInteractor.getProduct(productId)
            .doOnSuccess { productSubject.onNext(it) }
            .toObservable()
            .map<Result<ProductEntity>> { Result.Success(it) }
            .onErrorReturn { Result.Error(it) }
            .startWith(Result.Loading)

    override fun getProductInfo(): ProductEntity? = productSubject.value

    override fun observeProductInfo(
        favoriteFlag: BehaviorSubject<Boolean>,
        orderTypeObservable: Observable<OrderType>
    ): Observable<ProductDetailsModel> =
        Observable.combineLatest(
            productSubject,
            favoriteFlag,
            orderTypeObservable,
            Function3 { product: ProductEntity, isFavorite: Boolean, orderType: OrderType ->
                productDetailsModelMapper.map(product, orderType, isFavorite)
            }
        )
}
