/*
 * Holds the input for creating a delivery address: city, street and house are required, and every
 * other part defaults to null.
 */
package co.jalrovex.tokyo.delivery_address.domain.entities

data class AddressCreateParamsEntity(
    val city: String,
    val street: String,
    val house: String,
    val building: String? = null,
    val entry: String? = null,
    val floor: String? = null,
    val apartment: String? = null,
    val additionalInfo: String? = null,
    val isPrivateHouse: Boolean? = null,
    val district: String? = null
)
