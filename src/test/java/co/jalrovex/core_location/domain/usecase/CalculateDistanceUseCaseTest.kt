/*
 * Pins the metre results of CalculateDistanceUseCase for three point pairs: one degree of
 * latitude, a short hop across the antimeridian, and two identical points.
 */
package co.jalrovex.core_location.domain.usecase

import co.jalrovex.core_location.domain.entities.PointEntity
import org.junit.Assert.assertEquals
import org.junit.Test

class CalculateDistanceUseCaseTest {

    private val useCase = CalculateDistanceUseCase()

    @Test
    fun distanceIsTheGreatCircleInWholeMetres() {
        // One degree of latitude along a meridian, about 111.2 km.
        assertEquals(111194L, useCase.calculateDistanceInMeters(PointEntity(0.0, 0.0), PointEntity(1.0, 0.0)))
        // Across the antimeridian the short way round counts: 0.2° of longitude on the equator.
        assertEquals(22238L, useCase.calculateDistanceInMeters(PointEntity(0.0, 179.9), PointEntity(0.0, -179.9)))
        // Identical points must give exactly 0.
        assertEquals(0L, useCase.calculateDistanceInMeters(PointEntity(43.1, 131.9), PointEntity(43.1, 131.9)))
    }
}
