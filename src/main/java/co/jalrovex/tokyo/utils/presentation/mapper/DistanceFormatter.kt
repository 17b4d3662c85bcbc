/*
 * Turns a distance in metres into a localized label, choosing the metres string below 1000 m and
 * the kilometres string from 1000 m up.
 */
package co.jalrovex.tokyo.utils.presentation.mapper

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.ui.toFormattedString
import co.jalrovex.tokyo.utils.R

import javax.inject.Inject

/**
 * Distances under a kilometre in metres ("850 м"), longer ones in kilometres with one decimal
 * ("1,2 км").
 */
class DistanceFormatter @Inject constructor(
    private val resourceManager: ResourceManager
) {
    fun formatDistance(distanceInMeters: Long): String =
        if (distanceInMeters < METERS_IN_KILOMETER) {
            // Whole metres as text, e.g. 850 fills the metres string with "850"; exactly 1000
            // already takes the kilometre branch.
            resourceManager.getString(R.string.label_distance_meters, distanceInMeters.toString())
        } else {
            // Divides as a double so fractions survive, e.g. 1234 m gives 1.234, then formats it
            // with one decimal.
            resourceManager.getString(
                R.string.label_distance_kilometers,
                (distanceInMeters / METERS_IN_KILOMETER.toDouble()).toFormattedString(decimals = 1)
            )
        }

    companion object {
        private const val METERS_IN_KILOMETER = 1000L
    }
}
