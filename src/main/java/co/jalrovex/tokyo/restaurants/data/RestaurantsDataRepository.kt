/*
 * Serves restaurant lists and details from in-memory caches, using RestaurantsApi and the mappers
 * on a miss, and keeps the selected restaurant in a BehaviorSubject. Both loaders use defer, so
 * the cache is checked at each subscription rather than when the stream is created. Lists come
 * wrapped in Data states, with errors turned into items. Details come as a plain Single that fails
 * on error.
 */
package co.jalrovex.tokyo.restaurants.data

import co.jalrovex.tokyo.restaurants.data.remote.RestaurantsApi
import co.jalrovex.tokyo.restaurants.data.remote.mapper.RestaurantEntityMapper
import co.jalrovex.tokyo.restaurants_core.data.remote.mapper.LightRestaurantEntityMapper
import co.jalrovex.tokyo.restaurants_core.domain.RestaurantsRepository
import co.jalrovex.tokyo.restaurants_core.domain.entities.LightRestaurantEntity
import co.jalrovex.tokyo.restaurants_core.domain.entities.RestaurantEntity
import co.jalrovex.tokyo.restaurants_core.domain.entities.SelectedRestaurantEntity
import co.jalrovex.tokyo.utils.Optional
import co.jalrovex.tokyo.utils.domain.entities.Data
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * Loads restaurants from the API and keeps what it loaded for the app's lifetime: lists by their
 * request parameters, details by restaurant id. A failed load caches nothing, so the next
 * subscription tries again.
 */
class RestaurantsDataRepository @Inject constructor(
    private val restaurantsApi: RestaurantsApi,
    private val lightRestaurantEntityMapper: LightRestaurantEntityMapper,
    private val restaurantEntityMapper: RestaurantEntityMapper
) : RestaurantsRepository {

    /**
     * Concurrent maps, because writes happen in doOnSuccess on whatever thread the API call
     * finishes on. Entries are only added or replaced, never removed.
     */
    private val listsCache = ConcurrentHashMap<RestaurantsRequestParams, List<LightRestaurantEntity>>()

    private val detailsCache = ConcurrentHashMap<Long, RestaurantEntity>()

    /**
     * Starts with an empty Optional, so getCurrentRestaurant and new subscribers always find a
     * value.
     */
    private val currentRestaurantSubject: BehaviorSubject<Optional<SelectedRestaurantEntity?>> =
        BehaviorSubject.createDefault(Optional.empty())

    /**
     * A cached list is emitted at once; otherwise a loading state comes first, then the list or
     * the error.
     */
    override fun restaurantsListObservable(
        cityId: Int,
        supportsPickup: Boolean?,
        withExclusiveProducts: Boolean?
    ): Observable<Data<List<LightRestaurantEntity>>> = Observable.defer {
        val params = RestaurantsRequestParams(cityId, supportsPickup, withExclusiveProducts)
        val cached = listsCache[params]
        if (cached != null) {
            Observable.just(Data(value = cached))
        } else {
            // Two subscriptions made before the first load finishes each call the API, and the
            // later result overwrites the cache entry.
            restaurantsApi.restaurantsList(cityId, supportsPickup, withExclusiveProducts)
                .map { response -> response.items.map(lightRestaurantEntityMapper::map) }
                .doOnSuccess { listsCache[params] = it }
                .map { Data(value = it) }
                .onErrorReturn { Data(error = it) }
                .toObservable()
                .startWith(Data(isLoading = true))
        }
    }

    override fun getCurrentRestaurant(): SelectedRestaurantEntity? =
        currentRestaurantSubject.value?.orElseGet { null }

    override fun setCurrentRestaurant(restaurant: SelectedRestaurantEntity?) {
        // Null is wrapped as empty, because RxJava 2 subjects reject null items.
        currentRestaurantSubject.onNext(
            if (restaurant != null) Optional.of(restaurant) else Optional.empty()
        )
    }

    override fun getSelectedRestaurantObservable(): Observable<Optional<SelectedRestaurantEntity?>> =
        currentRestaurantSubject.hide()

    override fun getRestaurantDetailsObservable(
        restaurantId: Long,
        forceRefresh: Boolean
    ): Observable<RestaurantEntity> = getRestaurantDetails(restaurantId, forceRefresh).toObservable()

    /**
     * forceRefresh skips the cache and replaces it with the new answer.
     */
    override fun getRestaurantDetails(restaurantId: Long, forceRefresh: Boolean): Single<RestaurantEntity> =
        Single.defer {
            val cached = detailsCache[restaurantId]
            if (cached != null && !forceRefresh) {
                Single.just(cached)
            } else {
                // If a forceRefresh load fails, the error reaches the caller and the old cache
                // entry stays.
                restaurantsApi.restaurantDetails(restaurantId)
                    .map(restaurantEntityMapper::map)
                    .doOnSuccess { detailsCache[restaurantId] = it }
            }
        }
}
