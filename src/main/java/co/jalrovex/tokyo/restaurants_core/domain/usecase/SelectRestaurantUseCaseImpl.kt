package co.jalrovex.tokyo.restaurants_core.domain.usecase

import co.jalrovex.tokyo.catalog_core.domain.CatalogTypeProvider
import co.jalrovex.tokyo.restaurants_core.domain.RestaurantsRepository
import co.jalrovex.tokyo.restaurants_core.domain.entities.SelectedRestaurantEntity
import co.jalrovex.tokyo.utils.Optional
import co.jalrovex.tokyo.utils.domain.entities.OrderType
import io.reactivex.Observable
import javax.inject.Inject
import toothpick.Lazy

/**
 * The app-wide pickup restaurant, kept by [RestaurantsRepository] as its current restaurant. The
 * checkout flow binds its own use case instead, so a choice made there stays in that checkout.
 */
class SelectRestaurantUseCaseImpl @Inject constructor(
    private val restaurantsRepository: RestaurantsRepository,
    // Lazy: the cart repository that keeps the catalog type depends on this use case.
    private val catalogTypeProvider: Lazy<CatalogTypeProvider>
) : SelectRestaurantUseCase {

    override val selectedRestaurantObservable: Observable<Optional<SelectedRestaurantEntity>>
        get() = restaurantsRepository.getSelectedRestaurantObservable()
            .map { selected ->
                selected.orElseGet { null }?.let { Optional.of(it) } ?: Optional.empty()
            }

    override val selectedRestaurant: SelectedRestaurantEntity?
        get() = restaurantsRepository.getCurrentRestaurant()

    override fun setSelectedRestaurant(restaurant: SelectedRestaurantEntity) {
        restaurantsRepository.setCurrentRestaurant(restaurant)
        // The catalog's pickup tab waits for this choice before it switches to pickup.
        catalogTypeProvider.get().setCatalogType(OrderType.PICKUP)
    }
}
