/*
 * Resolves where tapping a slider leads, choosing the deep-link target from the slider's type id.
 */
package co.jalrovex.tokyo.catalog.presentation.mapper

import co.jalrovex.tokyo.catalog.presentation.model.SliderDeepLinkModel
import co.jalrovex.tokyo.catalog_core.domain.entities.SliderEntity
import co.jalrovex.tokyo.catalog_core.domain.entities.SliderType.*
import javax.inject.Inject

class SliderDeepLinkModelMapper @Inject constructor() {

    /**
     * Types that need an id or URL give null when it is missing, and a blank URL does too; a null
     * or unknown type and those misses all fall through to Empty, so map never returns null.
     */
    fun map(slider: SliderEntity) = when (slider.type?.id) {
        PROMOTION -> slider.promotionId?.let { SliderDeepLinkModel.Promotion(it) }
        PRODUCT -> slider.productId?.let { SliderDeepLinkModel.Product(it) }
        CATEGORY -> slider.categoryId?.let { SliderDeepLinkModel.Category(it) }
        URL -> slider.url
            ?.takeIf { it.isNotBlank() }
            ?.let { SliderDeepLinkModel.Link(it) }

        RESTAURANT_MAP -> SliderDeepLinkModel.RestaurantMap

        PROFILE -> SliderDeepLinkModel.Profile
        PROMOTIONS -> SliderDeepLinkModel.Promotions
        BONUS_CLUB -> SliderDeepLinkModel.BonusClub

        RESTAURANT -> slider.restaurantId?.let { SliderDeepLinkModel.Restaurant(it) }
        UNKNOWN, null -> null
    } ?: SliderDeepLinkModel.Empty

}
