package co.jalrovex.tokyo.utils.domain

import io.reactivex.Single

/**
 * The id of the restaurant the catalog and cart are shown for: the selected pickup restaurant, or
 * the one serving the selected delivery address. Fails while neither is known.
 */
interface RestaurantIdProvider {
    fun provideRestaurantId(): Single<Long>
}
