package co.jalrovex.tokyo.delivery_address.presentation.mapper

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.tokyo.delivery_address.R
import javax.inject.Inject

/**
 * The line under an address: entrance, floor and apartment that are filled, e.g. "entrance 2,
 * floor 5, apt. 41"; null when none is.
 */
class DeliveryAddressAdditionalInfoFormatter @Inject constructor(
    private val resourceManager: ResourceManager
) {

    fun format(entry: String?, floor: String?, apartment: String?): String? {
        val parts = listOfNotNull(
            entry?.takeIf { it.isNotBlank() }?.let { resourceManager.getString(R.string.label_delivery_address_entrance, it.trim()) },
            floor?.takeIf { it.isNotBlank() }?.let { resourceManager.getString(R.string.label_delivery_address_floor, it.trim()) },
            apartment?.takeIf { it.isNotBlank() }?.let { resourceManager.getString(R.string.label_delivery_address_apartment, it.trim()) }
        )
        return parts.takeIf { it.isNotEmpty() }?.joinToString(", ")
    }
}
