package co.jalrovex.tokyo.catalog_core.presentation.productcard

import co.jalrovex.tokyo.catalog_core.presentation.models.ProductDetailsModel
import co.jalrovex.tokyo.utils.domain.entities.OrderType
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity
import co.jalrovex.tokyo.utils.domain.entities.Result

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Where a product card gets its product from (the catalog, or e.g. a cart line). One instance
 * serves one card.
 */
interface GetProductDetailsStrategy {

    /**
     * Loading, then the product or the error.
     */
    fun loadProductInfo(productId: Long): Observable<Result<ProductEntity>>

    /**
     * The product last loaded, or null before it is.
     */
    fun getProductInfo(): ProductEntity?

    /**
     * The loaded product as display details, again on every change of the favorite flag or the
     * order type.
     */
    fun observeProductInfo(
        favoriteFlag: BehaviorSubject<Boolean>,
        orderTypeObservable: Observable<OrderType>
    ): Observable<ProductDetailsModel>
}
