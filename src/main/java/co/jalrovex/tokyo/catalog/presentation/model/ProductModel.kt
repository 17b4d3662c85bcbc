/*
 * Holds one product's display-ready values: prices and bonus points arrive as preformatted
 * strings, and the nullable fields mark an old price, points or time left that may be absent.
 */
package co.jalrovex.tokyo.catalog.presentation.model

import co.jalrovex.core.ui.ImageVariant
import co.jalrovex.tokyo.catalog_core.presentation.models.DishLabelModel

data class ProductModel(
    val id: Long,
    val name: String,
    val price: String,
    val oldPrice: String?,
    val bonusPoints: String?,
    val hasDiscount: Boolean,
    val isPromo: Boolean,
    val timeLeft: String?,
    val cartQuantity: Int,
    val image: List<ImageVariant>,
    val inStopList: Boolean,
    val labelModels: List<DishLabelModel>
)
