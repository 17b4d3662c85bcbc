package co.jalrovex.tokyo.delivery_address.domain.entities

import co.jalrovex.core_location.domain.entities.PointEntity

/**
 * What an address search finds: street suggestions for typed text, or a real address at a point.
 */
sealed class AddressSearchResultEntity {

    /**
     * A suggestion: [street] as typed into the street field (street and house when the query had
     * one), [description] the place around it (city, district).
     */
    data class Autocomplete(
        val street: String,
        val description: String?
    ) : AddressSearchResultEntity()

    /**
     * The address at [point]. [house] is null when the point is on a street but not at a house.
     */
    data class Point(
        val city: String,
        val street: String,
        val house: String?,
        val district: String?,
        val point: PointEntity
    ) : AddressSearchResultEntity() {

        /**
         * Street and house as the street field shows them, e.g. "Nevsky prospect, 28".
         */
        val streetWithHouse: String
            get() = if (house.isNullOrBlank()) street else "$street, $house"
    }
}
