/*
 * Holds the already-formatted strings and flags that a product details view binds. Nullable fields
 * mean there is no old price, no bonus points, no description or no ingredients to show.
 */
package co.jalrovex.tokyo.catalog_core.presentation.models

import co.jalrovex.core.ui.ImageVariant

data class ProductDetailsModel(
    val name: String,
    val description: String?,
    val price: String,
    val oldPrice: String?,
    val bonusPoints: String?,
    val hasDiscount: Boolean,
    val isInFavorites: Boolean,
    val measure: String,
    val measureUnit: String,
    val energy: String,
    val proteins: String,
    val fats: String,
    val carbohydrates: String,
    val image: List<ImageVariant>,
    val labelModels: List<DishLabelModel>,
    val showEnergyValues: Boolean,
    val ingredients: String?
)
