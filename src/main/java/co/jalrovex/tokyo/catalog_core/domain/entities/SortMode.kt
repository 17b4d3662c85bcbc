package co.jalrovex.tokyo.catalog_core.domain.entities

/**
 * Product list order. [value] is the form the API takes in its `sort_mode` parameter.
 */
enum class SortMode(val value: String) {
    POPULARITY_DESC("popularity_desc"),
    PRICE_ASC("price_asc"),
    PRICE_DESC("price_desc"),
    POSITION_ASC("position_asc");

    companion object {
        /**
         * The catalog's own order, shown with the "default" label.
         */
        val DEFAULT_SORT_MODE = POSITION_ASC
    }
}
