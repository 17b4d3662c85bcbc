/*
 * Turns the checkout state into a request builder for both CalculateOrderUseCase and
 * PlaceOrderUseCase. Seven observables each give their first value, Single.zip waits for all of
 * them, and plain getters from the same repositories fill the rest inside the zipper. The caller
 * then adds its own fields and calls build with calculate set to true or false.
 */
package co.jalrovex.tokyo.cart.domain.usecase

import co.jalrovex.tokyo.cart.domain.entities.DeliveryTimeEntity
import co.jalrovex.tokyo.cart.domain.entities.OrderCreateRequestEntity
import co.jalrovex.tokyo.cart.domain.repository.DeliveryAddressStateRepository
import co.jalrovex.tokyo.cart.domain.repository.PaymentStateRepository
import co.jalrovex.tokyo.cart.domain.repository.PlaceOrderRepository
import co.jalrovex.tokyo.cart_core.domain.entities.ChopsticksState
import co.jalrovex.tokyo.cart_core.domain.entities.PackageItemEntity
import co.jalrovex.tokyo.utils.domain.entities.DeliveryInfoRequestEntity
import co.jalrovex.tokyo.utils.domain.entities.OrderType

import io.reactivex.Single

import javax.inject.Inject

/**
 * Reads the current checkout state once and fills an [OrderCreateRequestEntity.Builder] with it.
 * The delivery block and the time follow the selected order type.
 */
class OrderRequestFactory @Inject constructor(
    private val placeOrderRepository: PlaceOrderRepository,
    private val deliveryAddressStateRepository: DeliveryAddressStateRepository,
    private val paymentStateRepository: PaymentStateRepository
) {

    fun builder(
        chopsticksState: ChopsticksState,
        packages: List<List<PackageItemEntity>>?
    ): Single<OrderCreateRequestEntity.Builder> {
        // firstOrError turns each source into a Single of its current value; a source that
        // completes without emitting fails the whole zip with NoSuchElementException.
        return Single.zip(
            placeOrderRepository.selectedOrderTypeObservable.firstOrError(),
            placeOrderRepository.selectedDeliveryTimeObservable.firstOrError(),
            placeOrderRepository.selectedPickupTimeObservable.firstOrError(),
            placeOrderRepository.dontCallFlagObservable.firstOrError(),
            placeOrderRepository.takeOrderToCarFlagObservable.firstOrError(),
            paymentStateRepository.changeFromObservable.firstOrError(),
            paymentStateRepository.noChangeObservable.firstOrError(),
            { orderType, deliveryTime, pickupTime, dontCall, takeOrderToCar, changeFrom, noChange ->
                val builder = OrderCreateRequestEntity.Builder()
                    .chopsticksState(chopsticksState)
                    .packages(packages)
                    .email(placeOrderRepository.userInfo.email)
                    .changeFrom(if (noChange) null else changeFrom.orElseGet { null })
                    .bonusPointsToSpend(
                        if (placeOrderRepository.useBonusPoints) placeOrderRepository.selectedBonusPoints else 0.0
                    )
                    // The "don't call" tick counts only while the option is offered.
                    .callToConfirm(!(dontCall && placeOrderRepository.enableDontCallOption))

                // Left unset while no payment type is chosen.
                paymentStateRepository.selectedPaymentType?.let { builder.paymentType(it) }

                deliveryInfoRequest(orderType)?.let { builder.delivery(it) }
                val time: DeliveryTimeEntity?
                if (orderType == OrderType.PICKUP) {
                    // Take-to-car needs both the tick and a selected restaurant supporting it:
                    // with no restaurant the ?. chain yields null, and null == true is false.
                    // Delivery orders never set this field.
                    builder.takeOrderToCar(takeOrderToCar && placeOrderRepository.selectedRestaurant?.supportsTakeToCar == true)
                    // Only the time matching the order type is sent, so the other stored time
                    // survives a switch of type.
                    time = pickupTime.orElseGet { null }
                } else {
                    time = deliveryTime.orElseGet { null }
                }
                // With no time chosen, neither deliveryTime nor isSoonTime is set; isSoonTime is
                // true only for the Nearest variant.
                time?.let {
                    builder.deliveryTime(it.dateTime)
                    builder.isSoonTime(it is DeliveryTimeEntity.Nearest)
                }
                builder
            }
        )
    }

    /**
     * Where the order goes for [orderType]: the chosen address with the entrance, floor and
     * apartment typed in the form (delivery), or the chosen restaurant (pickup); null while
     * nothing is chosen.
     */
    fun deliveryInfoRequest(orderType: OrderType): DeliveryInfoRequestEntity? {
        if (orderType == OrderType.PICKUP) {
            return placeOrderRepository.selectedRestaurant?.let { DeliveryInfoRequestEntity.Pickup(it.id) }
        }
        // A delivery order with no selected address gives null, so builder leaves the delivery
        // block unset.
        val address = placeOrderRepository.selectedDeliveryAddress ?: return null
        // Form values override the saved address field by field through ?:, so a form floor of
        // null with a saved floor of 3 sends 3, while a form floor of 5 sends 5; privateHouse
        // comes only from the form.
        val info = deliveryAddressStateRepository.requiredAddressInfo
        return DeliveryInfoRequestEntity.Delivery(
            city = address.city,
            street = address.street,
            house = address.house,
            entry = info.entrance ?: address.entry,
            floor = info.floor ?: address.floor,
            apartment = info.apartment ?: address.apartment,
            additionalInfo = info.additionalInfo ?: address.additionalInfo,
            privateHouse = info.privateHouse,
            district = address.district
        )
    }
}
