/*
 * Holds a delivery-time choice: the nearest slot with its availability, or an optional future date
 * and time.
 */
package co.jalrovex.tokyo.cart.presentation.models.placeorder

data class DeliveryTimeModel(
    val nearestTime: String,
    val isNearestSelected: Boolean,
    val isNearestAvailable: Boolean,
    val selectedFutureDate: String?,
    val selectedFutureTime: String?,
    val isFutureSelected: Boolean,
)
