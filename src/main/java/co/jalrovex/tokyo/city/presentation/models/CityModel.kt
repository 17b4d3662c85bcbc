/*
 * Pairs a domain city with whether it is currently selected.
 */
package co.jalrovex.tokyo.city.presentation.models

import co.jalrovex.tokyo.city.domain.entities.CityEntity

data class CityModel(
    val city: CityEntity,
    val isSelected: Boolean,
)
