/*
 * Holds one product's catalogue data, with nested recommended products, and derives whether it is
 * discounted and currently available.
 */
package co.jalrovex.tokyo.utils.domain.entities

import co.jalrovex.core.ui.ImageVariant
import org.joda.time.DateTime

data class ProductEntity(
        val id: Long,
        val name: String,
        val category: List<ProductCategoryEntity>,
        val oldPrice: Double?,
        val currentPrice: Double,
        val pickupPrice: Double,
        val bonusPointsToEarn: Double,
        val availableQuantity: Int,
        val energyValues: EnergyValuesEntity,
        val isPromo: Boolean,
        val isSpecialOffer: Boolean,
        val availableUntil: DateTime?,
        val description: String?,
        val primaryImage: List<ImageVariant>,
        val tags: List<TagEntity>,
        val labels: List<ProductLabelEntity>?,
        val recommendedProducts: List<ProductEntity>,
        val inedible: Boolean,
        val composition: String?,
        val isRecommended:Boolean = false
) {

    /**
     * True only if an old price exists and exceeds the current one: 5.0 over 4.0 is a discount,
     * equal prices are not.
     */
    val hasDiscount: Boolean
        get() = oldPrice != null && oldPrice > currentPrice

    fun isProductAvailable() : Boolean =
            if (isPromo){
                // A promo without an end date counts as unavailable; non-promo products always
                // count as available.
                isPromo && (availableUntil?.isAfterNow ?: false)
            } else {
                true
            }
}
