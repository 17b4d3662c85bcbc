/*
 * Checks the cart against the minimum order sum: getInstance gives MinCartSumInfo with the
 * shortfall below the minimum, else RequiredSumDone, so equal sums count as done.
 */
package co.jalrovex.tokyo.cart_core.domain.entities

sealed class MinCartSumInfoEntity {
    data class MinCartSumInfo(val priceLeft: Double, val minPrice: Double) : MinCartSumInfoEntity()

    object RequiredSumDone : MinCartSumInfoEntity()

    companion object {
        fun from(cart: CartEntity, info: OrderDeliveryInfoEntity): MinCartSumInfoEntity {
            return getInstance(info.minProductsPrice, cart.price)
        }

        fun getInstance(minPrice: Double, cartPrice: Double): MinCartSumInfoEntity {
            return if (cartPrice < minPrice) {
                // A minimum of 30.0 and a cart of 25.0 leave 5.0.
                val priceLeft = minPrice.minus(cartPrice).coerceAtLeast(0.0)
                MinCartSumInfo(priceLeft, minPrice)
            } else {
                RequiredSumDone
            }
        }
    }
}
