/*
 * Holds a city's id and name as a plain domain value.
 */
package co.jalrovex.tokyo.city.domain.entities

data class CityEntity(
    val id: Int,
    val name: String,
)
