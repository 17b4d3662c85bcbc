/*
 * Turns a car from the server into the domain CarEntity, copying id, number and colour as they
 * are; a null or whitespace-only model becomes null.
 */
package co.jalrovex.tokyo.cars.data.remote.mapper

import co.jalrovex.tokyo.cars.data.remote.models.CarNetworkModel
import co.jalrovex.tokyo.cars.domain.entities.CarEntity

import javax.inject.Inject

class CarEntityMapper @Inject constructor() {

    /**
     * A blank model counts as none.
     */
    fun map(car: CarNetworkModel) = CarEntity(
        id = car.id,
        model = car.model?.takeIf { it.isNotBlank() },
        number = car.number,
        color = car.color
    )
}
