/*
 * Resolves one restaurant id per subscription: reads the current order type, then uses either the
 * selected restaurant or a delivery-info request for the selected address. Each branch turns an
 * empty selection into an IllegalStateException error.
 */
package co.jalrovex.tokyo.data

import co.jalrovex.tokyo.cart_core.domain.repository.OrderRepository
import co.jalrovex.tokyo.catalog_core.domain.CatalogTypeProvider
import co.jalrovex.tokyo.delivery_address.domain.usecase.SelectDeliveryAddressUseCase
import co.jalrovex.tokyo.restaurants_core.domain.usecase.SelectRestaurantUseCase
import co.jalrovex.tokyo.utils.domain.RestaurantIdProvider
import co.jalrovex.tokyo.utils.domain.entities.DeliveryInfoRequestEntity
import co.jalrovex.tokyo.utils.domain.entities.OrderType

import io.reactivex.Single

import javax.inject.Inject

import toothpick.Lazy

/**
 * For pickup the selected restaurant; for delivery the restaurant the backend assigns to the
 * selected address (its delivery info). The dependencies are lazy: the cart, which serves as
 * the catalog type, itself needs a RestaurantIdProvider.
 */
class TkyRestaurantIdProvider @Inject constructor(
    private val catalogTypeProvider: Lazy<CatalogTypeProvider>,
    private val selectRestaurantUseCase: Lazy<SelectRestaurantUseCase>,
    private val selectDeliveryAddressUseCase: Lazy<SelectDeliveryAddressUseCase>,
    private val orderRepository: Lazy<OrderRepository>
) : RestaurantIdProvider {

    /**
     * Only the first order type counts, and later changes do not redo the lookup; a stream that
     * ends without a value fails with NoSuchElementException.
     */
    override fun provideRestaurantId(): Single<Long> =
        catalogTypeProvider.get().getCatalogTypeObservable().firstOrError().flatMap { orderType ->
            when (orderType) {
                // orElseGet { null } unwraps the Optional; the throw inside map becomes the
                // Single's error.
                OrderType.PICKUP -> selectRestaurantUseCase.get().selectedRestaurantObservable.firstOrError()
                    .map { it.orElseGet { null }?.id ?: throw IllegalStateException("No pickup restaurant selected") }
                // The missing address is returned as an error Single rather than thrown, so no
                // request is made.
                OrderType.DELIVERY -> selectDeliveryAddressUseCase.get().selectedDeliveryAddressObservable.firstOrError()
                    .flatMap { address ->
                        val request: DeliveryInfoRequestEntity = address.orElseGet { null }?.buildDeliveryInfoRequest()
                            ?: return@flatMap Single.error<Long>(IllegalStateException("No delivery address selected"))
                        // One delivery-info request per call; its restaurantId is the result.
                        orderRepository.get().getOrderDeliveryInfo(request).map { it.restaurantId }
                    }
            }
        }
}
