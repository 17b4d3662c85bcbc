/*
 * Copies a network city's id and name into a CityEntity; no other field is read.
 */
package co.jalrovex.tokyo.city.data.remote.mapper

import co.jalrovex.tokyo.city.data.remote.models.CityNetworkModel
import co.jalrovex.tokyo.city.domain.entities.CityEntity

import javax.inject.Inject

class CityEntityMapper @Inject constructor() {

    fun map(city: CityNetworkModel) = CityEntity(
        id = city.id,
        name = city.name
    )
}
