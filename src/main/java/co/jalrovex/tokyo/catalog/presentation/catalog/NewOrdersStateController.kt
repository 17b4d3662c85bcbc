package co.jalrovex.tokyo.catalog.presentation.catalog

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.tokyo.cart_core.domain.repository.NewOrdersRepository
import co.jalrovex.tokyo.catalog.presentation.mapper.CatalogOrderModelMapper
import co.jalrovex.tokyo.catalog.presentation.model.CatalogOrderModel
import co.jalrovex.tokyo.profile_core.domain.UserRepository

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Keeps the catalog's list of the user's current orders fresh: it loads them at once and then
 * every [REFRESH_PERIOD_SECONDS] while subscribed, since their statuses and times change. A guest
 * has no orders, so nothing is requested for one.
 */
class NewOrdersStateController @Inject constructor(
    private val newOrdersRepository: NewOrdersRepository,
    private val userRepository: UserRepository,
    resourceManager: ResourceManager
) {

    private val catalogOrderModelMapper = CatalogOrderModelMapper(resourceManager)

    /**
     * Results arrive on the main thread. A failed refresh goes to [onError] and polling goes on
     * with the next period.
     */
    fun subscribe(
        onNext: (List<CatalogOrderModel>) -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable =
        Observable.interval(0, REFRESH_PERIOD_SECONDS, TimeUnit.SECONDS, Schedulers.io())
            .concatMapSingle {
                loadOrders()
                    .map<LoadResult> { LoadResult.Orders(it) }
                    .onErrorReturn { LoadResult.Failure(it) }
            }
            .observeOnUi()
            .subscribe { result ->
                when (result) {
                    is LoadResult.Orders -> onNext(result.orders)
                    is LoadResult.Failure -> onError(result.error)
                }
            }

    private fun loadOrders(): Single<List<CatalogOrderModel>> =
        if (userRepository.isAuthenticated()) {
            newOrdersRepository.getNewOrders()
                .map { orders -> orders.map { catalogOrderModelMapper(it) } }
        } else {
            Single.just(emptyList())
        }

    private sealed class LoadResult {
        class Orders(val orders: List<CatalogOrderModel>) : LoadResult()
        class Failure(val error: Throwable) : LoadResult()
    }

    companion object {
        private const val REFRESH_PERIOD_SECONDS = 30L
    }
}
