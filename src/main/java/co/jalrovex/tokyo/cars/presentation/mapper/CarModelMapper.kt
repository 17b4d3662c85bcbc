package co.jalrovex.tokyo.cars.presentation.mapper

import co.jalrovex.tokyo.cars.domain.entities.CarEntity
import co.jalrovex.tokyo.cars.presentation.models.CarModel
import co.jalrovex.tokyo.cars.presentation.models.CarParcelable

import javax.inject.Inject

class CarModelMapper @Inject constructor() {

    /**
     * The name is the model and the colour, e.g. "Kia Rio, белый"; just the colour without a model.
     */
    fun map(car: CarEntity) = CarModel(
        id = car.id,
        name = listOfNotNull(car.model, car.color.takeIf { it.isNotBlank() }).joinToString(", "),
        plateNumber = car.number
    )

    fun mapToParcelable(car: CarEntity) = CarParcelable(
        id = car.id,
        number = car.number,
        color = car.color,
        model = car.model
    )
}
