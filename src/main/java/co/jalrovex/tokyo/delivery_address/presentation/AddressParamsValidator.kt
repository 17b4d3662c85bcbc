package co.jalrovex.tokyo.delivery_address.presentation

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.tokyo.delivery_address.R
import javax.inject.Inject

/**
 * Checks an address before it is saved: it needs a house, and unless it is a private house an
 * entrance, a floor and an apartment. The answer is the message to show, or null when all is there.
 */
class AddressParamsValidator @Inject constructor(
    private val resourceManager: ResourceManager
) {

    fun validateHouse(house: String?): String? =
        if (house.isNullOrBlank()) resourceManager.getString(R.string.error_delivery_address_house_required) else null

    fun validate(
        house: String?,
        entrance: String,
        floor: String,
        apartment: String,
        isPrivateHouse: Boolean
    ): String? {
        validateHouse(house)?.let { return it }
        if (!isPrivateHouse && (entrance.isBlank() || floor.isBlank() || apartment.isBlank())) {
            return resourceManager.getString(R.string.error_delivery_address_details_required)
        }
        return null
    }
}
