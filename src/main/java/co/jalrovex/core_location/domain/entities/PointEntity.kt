package co.jalrovex.core_location.domain.entities

/**
 * A geographic point in degrees (WGS 84). The values are not range-checked.
 */
data class PointEntity(
    val latitude: Double,
    val longitude: Double,
)
