/*
 * Checks the persons count, builds the request through OrderRequestFactory with the current
 * packaging, adds comment, car details and payment return URLs, and sends it. After success the
 * cart is refreshed; a failed refresh is ignored, and the packaging is cleared either way before
 * the created order is passed on.
 */
package co.jalrovex.tokyo.cart.domain.usecase

import co.jalrovex.tokyo.cart.domain.entities.OrderCreateResultEntity
import co.jalrovex.tokyo.cart.domain.error.InvalidChopsticksState
import co.jalrovex.tokyo.cart.domain.repository.PlaceOrderRepository
import co.jalrovex.tokyo.cart_core.domain.repository.PackagingRepository
import co.jalrovex.tokyo.cart_core.domain.repository.TkyCartRepository

import io.reactivex.Single

import javax.inject.Inject

/**
 * Creates the order from the checkout state. Once it exists the server's cart is empty, so the
 * cart is synced again and the packaging of the old cart is dropped.
 */
class PlaceOrderUseCase @Inject constructor(
    private val placeOrderRepository: PlaceOrderRepository,
    private val cartRepository: TkyCartRepository,
    private val packagingRepository: PackagingRepository,
    private val orderRequestFactory: OrderRequestFactory
) {

    fun placeOrder(
        comment: String?,
        carPlateNumber: String?,
        carColor: String?,
        carModel: String?,
        successUrl: String,
        failureUrl: String
    ): Single<OrderCreateResultEntity> {
        // defer reads the persons state and packaging at subscription, not at call time, and turns
        // the thrown InvalidChopsticksState into an error of the returned Single.
        return Single.defer {
            val chopsticksState = cartRepository.chopsticksState
            if (!chopsticksState.isValid) throw InvalidChopsticksState()

            // An empty packaging list is sent as null.
            orderRequestFactory.builder(chopsticksState, packagingRepository.packages.takeIf { it.isNotEmpty() })
        }
            .map { builder ->
                // Typed car details, else those of the car chosen in the car sheet.
                val car = placeOrderRepository.selectedCarObservable.blockingFirst().orElseGet { null }
                // Each car field falls back on its own, so a typed plate with no typed color sends
                // the typed plate and the chosen car's color. A blank comment is sent as null.
                builder
                    .comment(comment?.takeIf { it.isNotBlank() })
                    .carPlateNumber(carPlateNumber ?: car?.number)
                    .carColor(carColor ?: car?.color)
                    .carModel(carModel ?: car?.model)
                    .successUrl(successUrl)
                    .failureUrl(failureUrl)
                    .build(calculate = false)
            }
            .flatMap { params -> placeOrderRepository.createOrder(params) }
            .flatMap { result ->
                cartRepository.refresh()
                    .ignoreElement()
                    .onErrorComplete()
                    .doOnComplete { packagingRepository.clearPackaging() }
                    .toSingleDefault(result)
            }
    }
}
