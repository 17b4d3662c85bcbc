package co.jalrovex.tky.ongoing_order.presentation.mapper

import co.jalrovex.tokyo.cart_core.domain.entities.OrderDeliveryStatus

import java.util.Locale

import toothpick.InjectConstructor

/**
 * Reads a delivery status as the server or a push names it ("cooking", "COURIER_ON_THE_WAY");
 * an unknown name gives UNKNOWN.
 */
@InjectConstructor
class DeliveryStatusMapper {

    operator fun invoke(status: String): OrderDeliveryStatus =
        try {
            OrderDeliveryStatus.valueOf(status.uppercase(Locale.ROOT))
        } catch (e: IllegalArgumentException) {
            OrderDeliveryStatus.UNKNOWN
        }
}
