package co.jalrovex.tokyo.restaurant_analytics

import co.jalrovex.tky.analytics.Analytics
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Collects the trail of restaurant screens the user went through ("Хочу стол", "Выбор ресторана")
 * and sends it with the table reservation event. One instance for the app, so every screen adds to
 * the same trail.
 */
@Singleton
class RestaurantAnalyticsInteractor @Inject constructor(
    private val analytics: Analytics
) {

    /**
     * Ordered parts; a part already present is not added again.
     */
    private val navigationPath = mutableListOf<String>()

    fun addNavigationPart(part: String) {
        if (part !in navigationPath) {
            navigationPath.add(part)
        }
    }

    fun removeNavigationPart(part: String) {
        navigationPath.remove(part)
    }

    /**
     * Sends a copy of the current trail, so later changes do not alter the event.
     */
    fun logTableReservation(restaurantId: Long) {
        analytics.sendEvent(TableReservationEvent(restaurantId, navigationPath.toList()))
    }
}
