/*
 * Loads the user's favorite products and toggles one product at a time, announcing each confirmed
 * toggle. Listing resolves the optional restaurant id first and maps every returned item to a
 * product entity. Toggling pushes an Add or Remove event into a subject shared by all observers of
 * favoriteEventsObservable.
 */
package co.jalrovex.tokyo.catalog.data

import co.jalrovex.tokyo.catalog.data.remote.api.FavoritesApi
import co.jalrovex.tokyo.catalog_core.domain.FavoritesRepository
import co.jalrovex.tokyo.catalog_core.domain.entities.FavoriteEvent
import co.jalrovex.tokyo.utils.data.remote.mapper.ProductEntityMapper
import co.jalrovex.tokyo.utils.domain.RestaurantIdProvider
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

/**
 * Bound as a singleton, so every screen sees the same favorite events.
 */
internal class FavoritesDataRepository @Inject constructor(
    private val favoritesApi: FavoritesApi,
    private val productEntityMapper: ProductEntityMapper,
    private val restaurantIdProvider: RestaurantIdProvider
) : FavoritesRepository {

    /**
     * No replay: a subscriber sees only toggles made after it subscribed.
     */
    private val favoriteEvents = PublishSubject.create<FavoriteEvent>()

    override val favoriteEventsObservable: Observable<FavoriteEvent>
        get() = favoriteEvents.hide()

    /**
     * A failure to resolve the restaurant only drops the header. API errors, such as a guest's
     * invalid token, still fail the Single.
     */
    override fun getFavoritesProducts(): Single<List<ProductEntity>> =
        restaurantIdProvider.optionalRestaurantId()
            .flatMap { ids -> favoritesApi.favoritesList(ids.firstOrNull()) }
            .map { response -> response.items.map { productEntityMapper.map(it) } }

    /**
     * The event follows the server's answer, not the prior state, and a failed call emits nothing.
     */
    override fun toggleFavorite(product: ProductEntity): Single<Boolean> =
        favoritesApi.toggleFavorite(product.id)
            .map { it.isFavorite }
            .doOnSuccess { isFavorite ->
                favoriteEvents.onNext(
                    if (isFavorite) FavoriteEvent.Add(product) else FavoriteEvent.Remove(product)
                )
            }
}
