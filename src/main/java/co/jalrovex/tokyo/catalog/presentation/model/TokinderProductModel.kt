/*
 * Holds display-ready fields for one product card, including its description and favorite flag;
 * bonus points may be null.
 */
package co.jalrovex.tokyo.catalog.presentation.model

import co.jalrovex.core.ui.ImageVariant
import co.jalrovex.tokyo.catalog_core.presentation.models.DishLabelModel

data class TokinderProductModel(
    val id: Long,
    val name: String,
    val description: String,
    val price: String,
    val bonusPoints: String?,
    val isPromotion: Boolean,
    val image: List<ImageVariant>,
    val inFavorites: Boolean,
    val labelModels: List<DishLabelModel>
)
