/*
 * Holds one car's id, optional model, number and color without any JSON annotations.
 */
package co.jalrovex.tokyo.cars.domain.entities

data class CarEntity(
    val id: Int,
    val model: String?,
    val number: String,
    val color: String
)
