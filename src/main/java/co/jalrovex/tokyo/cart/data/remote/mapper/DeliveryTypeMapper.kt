/*
 * Converts a delivery-type network model into a domain entity, turning its string id into a
 * DeliveryType constant and keeping the name as sent.
 */
package co.jalrovex.tokyo.cart.data.remote.mapper

import co.jalrovex.tokyo.cart.data.remote.models.DeliveryTypeNetworkModel
import co.jalrovex.tokyo.cart_core.domain.entities.DeliveryTypeEntity
import co.jalrovex.tokyo.catalog_core.domain.entities.DeliveryType

import java.util.Locale

import javax.inject.Inject

internal class DeliveryTypeMapper @Inject constructor() {
    fun map(type: DeliveryTypeNetworkModel): DeliveryTypeEntity {
        return DeliveryTypeEntity(
            id = try {
                // Uppercasing with a fixed locale makes "abc" match constant ABC on any device. An
                // id with no matching constant becomes UNKNOWN instead of throwing.
                DeliveryType.valueOf(type.id.uppercase(Locale.US))
            } catch (e: IllegalArgumentException) {
                DeliveryType.UNKNOWN
            },
            name = type.name,
        )
    }
}
