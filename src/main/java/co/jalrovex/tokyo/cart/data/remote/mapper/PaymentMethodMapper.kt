/*
 * Converts a payment-method network model into a PaymentMethodEntity, keeping the name and
 * resolving the id to a PaymentMethod constant.
 */
package co.jalrovex.tokyo.cart.data.remote.mapper

import co.jalrovex.tokyo.cart.data.remote.models.PaymentMethodNetworkModel
import co.jalrovex.tokyo.cart_core.domain.entities.PaymentMethod
import co.jalrovex.tokyo.cart_core.domain.entities.PaymentMethodEntity

import java.util.Locale

import javax.inject.Inject

internal class PaymentMethodMapper @Inject constructor() {
    fun map(method: PaymentMethodNetworkModel): PaymentMethodEntity {
        return PaymentMethodEntity(
            id = try {
                // Unknown ids are kept as UNKNOWN here. OrderDeliveryInfoEntityMapper instead
                // filters out payment ids it cannot match.
                PaymentMethod.valueOf(method.id.uppercase(Locale.US))
            } catch (e: IllegalArgumentException) {
                PaymentMethod.UNKNOWN
            },
            name = method.name,
        )
    }
}
