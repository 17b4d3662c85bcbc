/*
 * Sets out how restaurants are loaded and how the current selection is kept. A city's list is
 * emitted wrapped in Data. One restaurant's details can be had as a stream or as a single result.
 * The current restaurant has a getter, a setter and a stream.
 */
package co.jalrovex.tokyo.restaurants_core.domain

import co.jalrovex.tokyo.restaurants_core.domain.entities.LightRestaurantEntity
import co.jalrovex.tokyo.restaurants_core.domain.entities.RestaurantEntity
import co.jalrovex.tokyo.restaurants_core.domain.entities.SelectedRestaurantEntity
import co.jalrovex.tokyo.utils.Optional
import co.jalrovex.tokyo.utils.domain.entities.Data
import io.reactivex.Observable
import io.reactivex.Single

interface RestaurantsRepository {
    /**
     * Both filter flags default to null, so a caller can pass only cityId.
     */
    fun restaurantsListObservable(
        cityId: Int,
        supportsPickup: Boolean? = null,
        withExclusiveProducts: Boolean? = null,
    ): Observable<Data<List<LightRestaurantEntity>>>

    /**
     * A null return means no restaurant is currently selected.
     */
    fun getCurrentRestaurant(): SelectedRestaurantEntity?
    fun setCurrentRestaurant(restaurant: SelectedRestaurantEntity?)
    /**
     * The selection is wrapped in Optional so the stream can also report that nothing is selected.
     */
    fun getSelectedRestaurantObservable(): Observable<Optional<SelectedRestaurantEntity?>>
    fun getRestaurantDetailsObservable(restaurantId: Long, forceRefresh: Boolean): Observable<RestaurantEntity>
    /**
     * The Single form of the call above gives one value or an error.
     */
    fun getRestaurantDetails(restaurantId: Long, forceRefresh: Boolean): Single<RestaurantEntity>
}
