package co.jalrovex.tokyo.cart.presentation.cart

import co.jalrovex.core.ui.formatCurrencyToRoubles
import co.jalrovex.tokyo.cart.presentation.models.cart.TotalModel
import co.jalrovex.tokyo.cart_core.domain.entities.CartEntity
import co.jalrovex.tokyo.utils.domain.entities.OrderType

/**
 * The cart's sums as shown for [orderType]. The server already prices the cart for the order type
 * it was synced with, so the type does not change the numbers here.
 */
@Suppress("UNUSED_PARAMETER")
fun CartEntity.totalModel(orderType: OrderType): TotalModel = TotalModel(
    totalPrice = price.formatCurrencyToRoubles(),
    oldTotalPrice = oldPrice?.formatCurrencyToRoubles()
)
