/*
 * Models a saved delivery address. It is built field by field or from an AddressCreateParamsEntity
 * plus an id and isLocal flag, and it derives a display string, a completeness check and a
 * DeliveryInfoRequestEntity.Delivery.
 */
package co.jalrovex.tokyo.delivery_address.domain.entities

import co.jalrovex.tokyo.utils.domain.entities.DeliveryInfoRequestEntity

data class DeliveryAddressEntity(
    val id: Long,
    val city: String,
    val street: String,
    val house: String,
    val building: String?,
    val entry: String?,
    val floor: String?,
    val apartment: String?,
    val additionalInfo: String?,
    val district: String?,
    val isPrivateHouse: Boolean?,
    val isLocal: Boolean
) {
    /**
     * Copies each params field one to one, while id and isLocal come from the caller.
     */
    constructor(id: Long, params: AddressCreateParamsEntity, isLocal: Boolean) : this(
        id = id,
        city = params.city,
        street = params.street,
        house = params.house,
        building = params.building,
        entry = params.entry,
        floor = params.floor,
        apartment = params.apartment,
        additionalInfo = params.additionalInfo,
        district = params.district,
        isPrivateHouse = params.isPrivateHouse,
        isLocal = isLocal
    )

    val formattedAddress: String
        get() {
            // Prefers district over city, so district "North", street "Main", house "5" gives
            // "North, Main, 5".
            val name = district ?: city
            return "$name, $street, $house"
        }

    /**
     * True only when entry, floor and apartment are all non-null and non-blank, so a single
     * whitespace-only value makes it false.
     */
    val requiredFieldsFilled: Boolean
        get() = !(entry.isNullOrBlank() || floor.isNullOrBlank() || apartment.isNullOrBlank())

    // Arguments left null fall back to the values stored in this address.
    fun buildDeliveryInfoRequest(
        entry: String? = null,
        floor: String? = null,
        apartment: String? = null,
        privateHouse: Boolean? = null,
        additionalInfo: String? = null
    ): DeliveryInfoRequestEntity.Delivery {
        return DeliveryInfoRequestEntity.Delivery(
            city = city,
            street = street,
            house = house,
            entry = entry ?: this.entry,
            floor = floor ?: this.floor,
            apartment = apartment ?: this.apartment,
            additionalInfo = additionalInfo ?: this.additionalInfo,
            privateHouse = privateHouse ?: isPrivateHouse,
            district = district
        )
    }
}
