package co.jalrovex.tokyo.cart.data.remote.mapper

import co.jalrovex.tokyo.cart.data.remote.models.OrderHistoryProductNetworkModel
import co.jalrovex.tokyo.cart_core.domain.entities.OrderHistoryProductEntity
import co.jalrovex.tokyo.utils.data.remote.mapper.ProductEntityMapper

import javax.inject.Inject

/**
 * The line's own prices arrive in minor units and are divided by 100.0; the product itself goes
 * through the common product mapper.
 */
internal class OrderHistoryProductMapper @Inject constructor(
    private val productEntityMapper: ProductEntityMapper
) {

    fun map(product: OrderHistoryProductNetworkModel): OrderHistoryProductEntity {
        return OrderHistoryProductEntity(
            product = productEntityMapper.map(product),
            quantity = product.quantity,
            priceItem = product.priceItem / 100.0,
            priceTotal = product.priceTotal / 100.0
        )
    }
}
