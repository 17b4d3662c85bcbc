package co.jalrovex.tokyo.catalog_core.domain

import co.jalrovex.tokyo.utils.domain.entities.OrderType

import io.reactivex.Observable

/**
 * Holds the order type the catalog is shown for (delivery or pickup). The observable replays the
 * current type to new subscribers.
 */
interface CatalogTypeProvider {
    fun getCatalogTypeObservable(): Observable<OrderType>

    fun setCatalogType(type: OrderType)
}
