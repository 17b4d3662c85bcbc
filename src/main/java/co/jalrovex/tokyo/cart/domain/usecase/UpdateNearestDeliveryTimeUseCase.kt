/*
 * Turns the selected delivery address or pickup restaurant into a stream of refreshed nearest
 * times, and writes each emitted time back to the place-order repository through setDeliveryTime
 * or setPickupTime. Both public methods follow the same path: switchMap over the place stream
 * starts one refresh loop per selected place, and refreshWhileNearest polls on a fixed interval.
 * Nothing runs until a caller subscribes, and the loop lasts only as long as that subscription.
 * Because each result is written back, the next tick compares against the time just stored.
 */
package co.jalrovex.tokyo.cart.domain.usecase

import co.jalrovex.tokyo.cart.domain.entities.DeliveryTimeEntity
import co.jalrovex.tokyo.cart.domain.repository.PlaceOrderRepository
import co.jalrovex.tokyo.cart_core.domain.repository.OrderRepository
import co.jalrovex.tokyo.cart_core.domain.repository.TkyCartRepository
import co.jalrovex.tokyo.utils.Optional
import co.jalrovex.tokyo.utils.domain.entities.DeliveryInfoRequestEntity
import co.jalrovex.tokyo.utils.domain.entities.OrderType

import io.reactivex.Maybe
import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Keeps a chosen "nearest" time current: the nearest time moves on as the kitchen's load
 * changes, so while it is the selection it is fetched again every minute (and right away when the
 * address or restaurant changes). A specific time, or no selection, is left alone.
 */
class UpdateNearestDeliveryTimeUseCase @Inject constructor(
    private val placeOrderRepository: PlaceOrderRepository,
    private val orderRepository: OrderRepository,
    private val cartRepository: TkyCartRepository,
    private val orderRequestFactory: OrderRequestFactory
) {

    /**
     * switchMap disposes the previous loop whenever a new address arrives, so only the latest
     * address is ever polled.
     */
    fun updateNearestDeliveryTimeObservable(): Observable<DeliveryTimeEntity> {
        return placeOrderRepository.selectedDeliveryAddressObservable
            .switchMap { addressOptional ->
                val address = addressOptional.orElseGet { null }
                // An empty address ends the inner stream, which leaves no polling until an address
                // is chosen again.
                if (address == null) {
                    Observable.empty()
                } else {
                    refreshWhileNearest(placeOrderRepository.selectedDeliveryTimeObservable) {
                        orderRequestFactory.deliveryInfoRequest(OrderType.DELIVERY)
                    }
                }
            }
            .doOnNext { placeOrderRepository.setDeliveryTime(it) }
    }

    /**
     * Same path as the delivery method, keyed by the pickup restaurant and written back as the
     * pickup time.
     */
    fun updateNearestPickupTimeObservable(): Observable<DeliveryTimeEntity> {
        return placeOrderRepository.selectedPickupRestaurantObservable
            .switchMap { restaurantOptional ->
                val restaurant = restaurantOptional.orElseGet { null }
                if (restaurant == null) {
                    Observable.empty()
                } else {
                    refreshWhileNearest(placeOrderRepository.selectedPickupTimeObservable) {
                        orderRequestFactory.deliveryInfoRequest(OrderType.PICKUP)
                    }
                }
            }
            .doOnNext { placeOrderRepository.setPickupTime(it) }
    }

    /**
     * Emits a fresh Nearest time each minute while [timeObservable] holds a Nearest one, and only
     * when it differs from the one held.
     */
    private fun refreshWhileNearest(
        timeObservable: Observable<Optional<DeliveryTimeEntity>>,
        request: () -> DeliveryInfoRequestEntity?
    ): Observable<DeliveryTimeEntity> {
        // The first tick fires at once and later ones every REFRESH_PERIOD_SECONDS. concatMapMaybe
        // runs one tick's work at a time, so a slow request delays later ticks instead of
        // overlapping with them.
        return Observable.interval(0, REFRESH_PERIOD_SECONDS, TimeUnit.SECONDS)
            .concatMapMaybe {
                // Takes only the first value the time stream gives for this tick, rather than
                // staying subscribed to it.
                timeObservable.firstElement().flatMap { current ->
                    val selected = current.orElseGet { null }
                    val deliveryRequest = request()
                    // A future time, no selection, or a null request from the factory skips the
                    // tick without a network call.
                    if (selected !is DeliveryTimeEntity.Nearest || deliveryRequest == null) {
                        Maybe.empty()
                    } else {
                        // onErrorComplete turns a failed request into a skipped tick, so one
                        // failure doesn't stop the interval.
                        orderRepository.getOrderDeliveryInfo(deliveryRequest, true, cartRepository.cartToken)
                            .map<DeliveryTimeEntity> {
                                // When the result equals the held Nearest, the filter drops it and
                                // no write-back happens.
                                DeliveryTimeEntity.Nearest(it.soonDeliveryTime, it.soonTimeMessage)
                            }
                            .filter { it != selected }
                            .onErrorComplete()
                    }
                }
            }
    }

    /**
     * Sixty seconds between ticks, e.g. ticks at 0, 60 and 120 seconds.
     */
    private companion object {
        const val REFRESH_PERIOD_SECONDS = 60L
    }
}
