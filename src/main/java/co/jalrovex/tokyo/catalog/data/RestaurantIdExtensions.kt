package co.jalrovex.tokyo.catalog.data

import co.jalrovex.tokyo.utils.domain.RestaurantIdProvider

import io.reactivex.Single

/**
 * The selected restaurant's id as a list of at most one, empty while it cannot be resolved (no
 * restaurant or address selected yet).
 */
internal fun RestaurantIdProvider.optionalRestaurantId(): Single<List<Long>> =
    provideRestaurantId()
        .map { listOf(it) }
        .onErrorReturn { emptyList() }
