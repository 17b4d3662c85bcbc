/*
 * Builds an OrderDeliveryInfoEntity from a delivery-info network model. Prices arrive in minor
 * units and are converted to decimals. Date strings go through the injected DateTimeMapper.
 * Payment methods become availability entries limited to the PlaceOrderPaymentType constants. All
 * other fields are copied unchanged.
 */
package co.jalrovex.tokyo.cart.data.remote.mapper

import co.jalrovex.tokyo.cart.data.remote.models.DeliveryInfoNetworkModel
import co.jalrovex.tokyo.cart_core.domain.entities.OrderDeliveryInfoEntity
import co.jalrovex.tokyo.cart_core.domain.entities.PaymentMethodAvailabilityEntity
import co.jalrovex.tokyo.cart_core.domain.entities.PlaceOrderPaymentType
import co.jalrovex.tokyo.utils.data.remote.mapper.DateTimeMapper

import javax.inject.Inject

internal class OrderDeliveryInfoEntityMapper @Inject constructor(
    private val dateTimeMapper: DateTimeMapper
) {
    fun map(
        info: DeliveryInfoNetworkModel
    ): OrderDeliveryInfoEntity {
        
        // The lowercased names of all PlaceOrderPaymentType constants form a whitelist for the
        // filter below. A payment id the app has no constant for is dropped rather than reaching
        // valueOf and throwing. The match is exact, so a constant ABC admits id "abc" but not
        // "Abc".
        val paymentTypeNames = PlaceOrderPaymentType.values()
            .map { it.name.lowercase() }
        
        // Each price is divided by 100.0, so a deliveryPrice of 15000 becomes 150.0. The percent
        // and flag fields pass through as they are.
        return OrderDeliveryInfoEntity(
            deliveryPrice = info.deliveryPrice / 100.0,
            minProductsPrice = info.minProductsPrice / 100.0,
            minProductsPriceForFreeDelivery = info.minProductsPriceForFreeDelivery / 100.0,
            restaurantId = info.restaurantId,
            pickupDiscountPercent = info.pickupDiscountPercent,
            soonDeliveryTime = dateTimeMapper.mapToDateTime(info.soonDateTime),
            soonTimeMessage = info.soonTimeMessage,
            availableDateTimes = info.availableDateTimes
                .map { dateTimeMapper.mapToDateTime(it) },
            soonTimeNote = info.soonTimeNote,
            specificTimeNote = info.specificTimeNote,
            paymentMethodsAvailability = info.paymentMethods
                .filter { paymentTypeNames.contains(it.paymentMethodNetworkModel.id) }
                .map {
                    // Only ids equal to a lowercased constant name reach this point. Uppercasing
                    // them gives back a name valueOf accepts for upper-case constants.
                    PaymentMethodAvailabilityEntity(
                        paymentMethod = PlaceOrderPaymentType.valueOf(
                            it.paymentMethodNetworkModel.id.uppercase()
                        ),
                        available = it.access,
                        availabilityMessage = it.accessMessage
                    )
                },
            soonTimeAccess = info.soonTimeAccess,
            soonTimeAccessMessage = info.soonTimeAccessMessage,
            specificTimeAccess = info.specificTimeAccess,
            specificTimeAccessMessage = info.specificTimeAccessMessage,
            withoutFreeDelivery = info.withoutFreeDelivery
        )
    }
}
