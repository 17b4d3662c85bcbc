package co.jalrovex.tokyo.catalog.presentation

import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.cart_core.domain.entities.CartProductEntity
import co.jalrovex.tokyo.cart_core.domain.interactor.TkyCartInteractor
import co.jalrovex.tokyo.catalog_analytics.CatalogAnalyticsInteractor
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity

import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * The +/− of a product row in the catalog's lists (products list, search, favorites; Tokinder's add): one unit into
 * or out of the cart; an add is logged, a failure is shown as a message. The caller disposes.
 */
class CatalogCartActions @Inject constructor(
    private val cartInteractor: TkyCartInteractor,
    private val catalogAnalyticsInteractor: CatalogAnalyticsInteractor,
    private val errorHandler: ErrorHandler,
    private val messageNotifier: SystemMessageNotifier
) {

    fun increase(product: ProductEntity): Disposable =
        cartInteractor.addItem(CartProductEntity(product))
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { catalogAnalyticsInteractor.logAddToCart(product) },
                { error -> errorHandler.proceed(error) { messageNotifier.error(it) } }
            )

    fun decrease(product: ProductEntity): Disposable =
        cartInteractor.removeItem(CartProductEntity(product))
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { },
                { error -> errorHandler.proceed(error) { messageNotifier.error(it) } }
            )
}
