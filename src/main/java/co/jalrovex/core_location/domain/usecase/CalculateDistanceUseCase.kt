/*
 * Computes the great-circle distance in whole meters between two points given in degrees, treating
 * the Earth as a sphere.
 */
package co.jalrovex.core_location.domain.usecase

import co.jalrovex.core_location.domain.entities.PointEntity
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class CalculateDistanceUseCase {

    companion object {
        /**
         * This is the mean Earth radius in meters, and the result scales linearly with it.
         */
        private const val EARTH_RADIUS = 6371000
    }

    // Great-circle distance by the haversine formula
    fun calculateDistanceInMeters(point1: PointEntity, point2: PointEntity): Long {
        val (lat1, lon1) = Math.toRadians(point1.latitude) to Math.toRadians(point1.longitude)
        val (lat2, lon2) = Math.toRadians(point2.latitude) to Math.toRadians(point2.longitude)
        val distance = 2 * EARTH_RADIUS * asin(
                                            sqrt(sin((lat2 - lat1) / 2.0).pow(2)
                                                        + cos(lat1) * cos(lat2)
                                                        * sin((lon2 - lon1) / 2.0).pow(2)
                                            )
            )
        // toLong truncates toward zero, so 1.9 m becomes 1. Identical points give 0.
        return distance.toLong()
    }
}
