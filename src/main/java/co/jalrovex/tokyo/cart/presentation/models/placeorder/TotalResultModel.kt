/*
 * Holds the order totals as preformatted strings, plus the discount list and whether it is
 * expanded; every field has a default.
 */
package co.jalrovex.tokyo.cart.presentation.models.placeorder

import co.jalrovex.tokyo.cart.presentation.models.cart.DiscountModel

data class TotalResultModel(
    val totalPrice: String = "",
    val bonusPointsToSpend: String? = null,
    val discountSum: String = "",
    val discountsExpanded: Boolean = false,
    val discounts: List<DiscountModel> = emptyList(),
    val deliveryPrice: String = ""
)
