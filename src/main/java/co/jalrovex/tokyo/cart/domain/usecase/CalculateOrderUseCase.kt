/*
 * Produces one long-lived stream of order sums for the checkout form from checkout, payment,
 * address and cart state. Changes from all sources are merged and allowed to settle, and each
 * settled change runs one request built by OrderRequestFactory. A calculation failure becomes a
 * Result inside the stream rather than an error of it, so the stream keeps running after a failed
 * call.
 */
package co.jalrovex.tokyo.cart.domain.usecase

import co.jalrovex.tokyo.cart.domain.entities.OrderCalculateResultEntity
import co.jalrovex.tokyo.cart.domain.entities.OrderCalculationState
import co.jalrovex.tokyo.cart.domain.error.RequiredInfoNotSelected
import co.jalrovex.tokyo.cart.domain.repository.DeliveryAddressStateRepository
import co.jalrovex.tokyo.cart.domain.repository.PaymentStateRepository
import co.jalrovex.tokyo.cart.domain.repository.PlaceOrderRepository
import co.jalrovex.tokyo.cart_core.domain.entities.CartEntity
import co.jalrovex.tokyo.cart_core.domain.repository.TkyCartRepository
import co.jalrovex.tokyo.utils.domain.entities.Result

import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Recalculates the order on the server whenever anything that changes its sum changes (order
 * type, address, restaurant, time, payment, bonus points, persons, cart). Each change emits
 * Loading, then the result; a newer change drops the request still running.
 *
 * While something required is not chosen yet the server is not asked: the result is then the
 * cart's own sums, carried with the RequiredInfoNotSelected error, so the form still shows them.
 */
class CalculateOrderUseCase @Inject constructor(
    private val placeOrderRepository: PlaceOrderRepository,
    private val deliveryAddressStateRepository: DeliveryAddressStateRepository,
    private val paymentStateRepository: PaymentStateRepository,
    private val cartRepository: TkyCartRepository,
    private val orderRequestFactory: OrderRequestFactory
) {

    fun orderCalculateObservable(): Observable<Result<OrderCalculationState>> {
        // distinctUntilChanged per source drops repeats, and the cart is reduced to (product id,
        // quantity) pairs, so a cart emission that changes only prices does not trigger. Each
        // source also emits its current value on subscription, giving a burst of triggers at the
        // start.
        val triggers = Observable.merge<Any>(
            listOf<Observable<out Any>>(
                placeOrderRepository.selectedOrderTypeObservable,
                placeOrderRepository.selectedDeliveryAddressObservable,
                placeOrderRepository.selectedPickupRestaurantObservable,
                placeOrderRepository.selectedDeliveryTimeObservable,
                placeOrderRepository.selectedPickupTimeObservable,
                placeOrderRepository.useBonusPointsObservable,
                placeOrderRepository.selectedBonusPointsObservable,
                placeOrderRepository.takeOrderToCarFlagObservable,
                paymentStateRepository.selectedPaymentTypeObservable,
                paymentStateRepository.changeFromObservable,
                deliveryAddressStateRepository.requiredAddressInfoObservable.map { it.privateHouse },
                cartRepository.chopsticksStateObservable,
                cartRepository.cartObservable().map { it.items.map { item -> item.product.id to item.quantity } }
            ).map { source -> source.distinctUntilChanged() }
        )

        // Debounce waits for 300 ms without a new trigger: triggers at 0, 100 and 250 ms yield one
        // calculation at about 550 ms, which also collapses the initial burst into one call.
        return triggers
            .debounce(CALCULATE_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
            .switchMap {
                calculate()
                    .toObservable()
                    .startWith(Result.Loading)
            }
    }

    private fun calculate(): Single<Result<OrderCalculationState>> {
        // packages is null here, while PlaceOrderUseCase passes the packaging list; the persons
        // state is read at the moment each calculation starts.
        return orderRequestFactory.builder(cartRepository.chopsticksState, null)
            .map { it.build(calculate = true) }
            .flatMap { params -> placeOrderRepository.calculateOrder(params) }
            .map<Result<OrderCalculationState>> { Result.Success(OrderCalculationState(it)) }
            .onErrorReturn { error ->
                if (error is RequiredInfoNotSelected) {
                    // The cart is read synchronously with getCart here, not from the cart
                    // observable.
                    Result.Success(OrderCalculationState(cartRepository.getCart().toCalculateResult(), error))
                } else {
                    Result.Error(error)
                }
            }
    }

    private fun CartEntity.toCalculateResult() = OrderCalculateResultEntity(
        productsPrice = price,
        deliveryPrice = 0.0,
        totalPrice = price,
        priceToPay = price,
        undiscountedPrice = undiscountedPrice,
        discountProducts = (undiscountedPrice - price).coerceAtLeast(0.0),
        discounts = discounts,
        availableBonusPointsToSpend = 0.0,
        bonusPointsToSpend = 0.0,
        bonusPointsToEarn = totalBonusPoints ?: 0.0,
        restaurantId = 0L,
        supportsPickup = true,
        pickupAccessShort = null,
        pickupAccessLong = null
    )

    private companion object {
        const val CALCULATE_DEBOUNCE_MILLIS = 300L
    }
}
