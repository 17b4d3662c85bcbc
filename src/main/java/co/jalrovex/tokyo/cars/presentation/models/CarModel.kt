/*
 * Holds a car reduced to an id, a name and a plate number.
 */
package co.jalrovex.tokyo.cars.presentation.models

data class CarModel(
    val id: Int,
    val name: String,
    val plateNumber: String
)
