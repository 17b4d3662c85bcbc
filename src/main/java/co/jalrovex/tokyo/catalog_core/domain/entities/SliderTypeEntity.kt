package co.jalrovex.tokyo.catalog_core.domain.entities

/**
 * A banner type with its display name from the backend.
 */
data class SliderTypeEntity(
    val id: SliderType,
    val name: String
)
