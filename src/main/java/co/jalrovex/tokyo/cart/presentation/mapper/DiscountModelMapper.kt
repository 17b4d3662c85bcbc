package co.jalrovex.tokyo.cart.presentation.mapper

import co.jalrovex.tokyo.cart.presentation.models.cart.DiscountModel
import co.jalrovex.tokyo.cart_core.domain.entities.DiscountEntity

import javax.inject.Inject

/**
 * A discount without a value shows an empty value; coloured discounts are drawn with the gradient.
 */
class DiscountModelMapper @Inject constructor() {

    fun map(discount: DiscountEntity): DiscountModel = DiscountModel(
        id = discount.id,
        discountName = discount.name,
        discountValue = discount.value.orEmpty(),
        gradientColor = discount.isColored
    )
}
