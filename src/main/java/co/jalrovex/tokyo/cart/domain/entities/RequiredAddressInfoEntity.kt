/*
 * Holds address details; isValid is true for any private house, otherwise only when entrance,
 * floor and apartment are all non-blank, with additionalInfo never counted.
 */
package co.jalrovex.tokyo.cart.domain.entities

data class RequiredAddressInfoEntity(
    val entrance: String? = null,
    val floor: String? = null,
    val apartment: String? = null,
    val additionalInfo: String? = null,
    val privateHouse: Boolean = false
) {
    /**
     * Check if there is valid address information
     */
    val isValid: Boolean
        get() = !(privateHouse || entrance.isNullOrBlank() || floor.isNullOrBlank() || apartment.isNullOrBlank()) || privateHouse
}
