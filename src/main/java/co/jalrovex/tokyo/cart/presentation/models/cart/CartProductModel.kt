/*
 * Immutable cart line for one product, with price, oldPrice and bonusPoints held as Strings rather
 * than numbers.
 */
package co.jalrovex.tokyo.cart.presentation.models.cart

import co.jalrovex.core.ui.ImageVariant
import co.jalrovex.tokyo.catalog_core.presentation.models.DishLabelModel

/**
 * cartItemId may be null while id never is; oldPrice, bonusPoints and additionalProductModel are
 * null when absent.
 */
data class CartProductModel(
    val cartItemId: Long?,
    val id: Long,
    val name: String,
    val quantity: Int,
    val price: String,
    val oldPrice: String?,
    val bonusPoints: String?,
    val image: List<ImageVariant>,
    val canBeChanged: Boolean,
    val labelModels: List<DishLabelModel>,
    val additionalProductModel: AdditionalProductModel?,
    val isRecommended: Boolean,
    val isAdventPromoProduct: Boolean,
)
