/*
 * Describes one change to a car collection: adding, removing or updating a car by id.
 */
package co.jalrovex.tokyo.cars.domain.entities

sealed class CarsUpdateEvent {

    data class Add(
        val id: Int,
        val number: String,
        val color: String,
        val model: String?
    ): CarsUpdateEvent()

    /**
     * Remove carries only the id and no car fields.
     */
    data class Remove(
        val id: Int
    ): CarsUpdateEvent()

    data class Update(
        val id: Int,
        val number: String,
        val color: String,
        val model: String?
    ): CarsUpdateEvent()
}
