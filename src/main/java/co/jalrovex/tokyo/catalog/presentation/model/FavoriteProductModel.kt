/*
 * Display data for a favorite product, with its price already formatted as text.
 */
package co.jalrovex.tokyo.catalog.presentation.model

import co.jalrovex.core.ui.ImageVariant

data class FavoriteProductModel(
    val id: Long,
    val name: String,
    val price: String,
    val cartQuantity: Int,
    val image: List<ImageVariant>
)
