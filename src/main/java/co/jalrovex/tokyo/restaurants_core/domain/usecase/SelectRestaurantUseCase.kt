package co.jalrovex.tokyo.restaurants_core.domain.usecase

import co.jalrovex.tokyo.restaurants_core.domain.entities.SelectedRestaurantEntity
import co.jalrovex.tokyo.utils.Optional
import io.reactivex.Observable

/**
 * The pickup restaurant chosen by the user. The cart's PlaceOrderInteractor implements it, so the
 * restaurant picked in the restaurant screens is the one the order is placed for.
 */
interface SelectRestaurantUseCase {

    /**
     * The current choice on subscription, then every change; empty while nothing is chosen.
     */
    val selectedRestaurantObservable: Observable<Optional<SelectedRestaurantEntity>>

    /**
     * The current choice, or null while nothing is chosen.
     */
    val selectedRestaurant: SelectedRestaurantEntity?

    fun setSelectedRestaurant(restaurant: SelectedRestaurantEntity)
}
