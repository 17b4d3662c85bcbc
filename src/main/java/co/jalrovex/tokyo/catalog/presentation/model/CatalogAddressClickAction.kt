package co.jalrovex.tokyo.catalog.presentation.model

/**
 * What a tap on the catalog's address row leads to.
 */
enum class CatalogAddressClickAction {
    SELECT_ADDRESS,
    ADD_ADDRESS,
    SELECT_RESTAURANT
}
