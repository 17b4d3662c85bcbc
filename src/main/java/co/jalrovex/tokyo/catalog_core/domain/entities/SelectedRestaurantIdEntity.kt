package co.jalrovex.tokyo.catalog_core.domain.entities

/**
 * The restaurant whose menu the catalog shows: the pickup restaurant, or the one serving the
 * delivery address. Null while nothing is selected.
 */
data class SelectedRestaurantIdEntity(val selectedRestaurantId: Long?) {
    val isRestaurantIdSelected: Boolean
        get() = selectedRestaurantId != null
}
