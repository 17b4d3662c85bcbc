/*
 * Wraps a product in an Add or Remove event, and each data subclass redeclares product so that
 * equality compares it.
 */
package co.jalrovex.tokyo.catalog_core.domain.entities

import co.jalrovex.tokyo.utils.domain.entities.ProductEntity

sealed class FavoriteEvent(open val product: ProductEntity) {
    data class Add(override val product: ProductEntity) : FavoriteEvent(product)

    data class Remove(override val product: ProductEntity) : FavoriteEvent(product)
}
