/*
 * Bundles the display data for a restaurant's full info into one immutable value.
 */
package co.jalrovex.tokyo.restaurants.presentation.models

import co.jalrovex.core.ui.ImageVariant
import co.jalrovex.tokyo.promotions_core.presentation.models.PromotionImageModel
import co.jalrovex.tokyo.resources.presentation.models.CatalogCard
import co.jalrovex.tokyo.utils.presentation.model.TitleDescriptionModel

/**
 * Each gallery entry is its own list of image variants. menuUrl is always set, while restoplaceUrl
 * may be null.
 */
data class RestaurantFullInfoModel(

    val details: List<TitleDescriptionModel>,
    val promotions: List<PromotionImageModel>,
    val exclusiveDishes: List<RestaurantExclusiveDishModel>,
    val image:List<ImageVariant>,
    val gallery: List<List<ImageVariant>>,
    val cards: List<CatalogCard>,
    val menuUrl: String,
    val restoplaceUrl: String?
)
