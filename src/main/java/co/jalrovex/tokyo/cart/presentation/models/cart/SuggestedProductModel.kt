/*
 * Immutable value for one suggested product: prices and bonus points as strings, cart quantity as
 * an Int, plus image variants and label models.
 */
package co.jalrovex.tokyo.cart.presentation.models.cart

import co.jalrovex.core.ui.ImageVariant
import co.jalrovex.tokyo.catalog_core.presentation.models.DishLabelModel

data class SuggestedProductModel(
    val id: Long,
    val name: String,
    val price: String,
    val oldPrice: String?,
    val bonusPoints: String,
    val hasDiscount: Boolean,
    val isPromo: Boolean,
    val cartQuantity: Int,
    val image: List<ImageVariant>,
    val labelModels: List<DishLabelModel>
)
