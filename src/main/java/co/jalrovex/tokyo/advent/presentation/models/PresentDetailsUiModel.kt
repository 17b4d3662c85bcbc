/*
 * UI model of a present. Every variant carries a display name and optional conditions, and the
 * Coupon branch adds a promocode the user can copy. Category and product discounts also carry the
 * id that the action button links to, plus an image.
 */
package co.jalrovex.tokyo.advent.presentation.models

import co.jalrovex.tokyo.resources.presentation.models.Image

/**
 * A present as shown on the present screen; texts are ready to display.
 */
sealed class PresentDetailsUiModel {

    abstract val name: String
    abstract val conditions: String?

    /**
     * Points credited to the bonus account.
     */
    data class Bonuses(
        override val name: String,
        val points: String,
        override val conditions: String?
    ) : PresentDetailsUiModel()

    /**
     * A present taken with a promocode at checkout.
     */
    sealed class Coupon : PresentDetailsUiModel() {

        // Only Coupon variants have a promocode, so the screen shows and copies it by checking for
        // Coupon.
        abstract val promocode: String

        data class CategoryDiscount(
            override val name: String,
            val discount: String,
            val image: Image,
            override val promocode: String,
            val categoryId: Int,
            override val conditions: String?
        ) : Coupon()

        // oldPrice and discountPercentage exist only on product discounts, and the screen shows
        // those two views only for this variant.
        data class ProductDiscount(
            override val name: String,
            val discount: String,
            val image: Image,
            override val promocode: String,
            val productId: Long,
            val oldPrice: String,
            val discountPercentage: String,
            override val conditions: String?
        ) : Coupon()

        data class BonusesForOrder(
            override val name: String,
            val points: String,
            override val promocode: String,
            override val conditions: String?
        ) : Coupon()
    }
}
