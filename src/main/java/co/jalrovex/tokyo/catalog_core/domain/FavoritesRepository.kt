package co.jalrovex.tokyo.catalog_core.domain

import co.jalrovex.tokyo.catalog_core.domain.entities.FavoriteEvent
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity

import io.reactivex.Observable
import io.reactivex.Single

/**
 * The signed-in user's favorite products. Every successful toggle is also published on
 * [favoriteEventsObservable], so open lists can follow it.
 */
interface FavoritesRepository {
    fun getFavoritesProducts(): Single<List<ProductEntity>>

    /**
     * Adds the product to the favorites or removes it; emits whether it is a favorite afterwards.
     */
    fun toggleFavorite(product: ProductEntity): Single<Boolean>

    val favoriteEventsObservable: Observable<FavoriteEvent>
}
