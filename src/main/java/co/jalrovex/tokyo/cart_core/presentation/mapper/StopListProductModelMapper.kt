/*
 * Builds a StopListProductModel for one stop-list row from either a cart item or an order-history
 * product, both going through a single private mapping of the underlying ProductEntity. The image
 * is the narrowest variant of the primary image, or null when it has none, and every row gets the
 * same localized unavailable label.
 */
package co.jalrovex.tokyo.cart_core.presentation.mapper

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.ui.ImageVariant
import co.jalrovex.tokyo.cart_core.R
import co.jalrovex.tokyo.cart_core.domain.entities.CartItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.OrderHistoryProductEntity
import co.jalrovex.tokyo.cart_core.presentation.models.StopListProductModel
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity

import javax.inject.Inject

class StopListProductModelMapper @Inject constructor(
    private val resourceManager: ResourceManager
) {

    /**
     * A cart item holds its product one level deeper, so item.product.product is what reaches the
     * ProductEntity.
     */
    fun map(item: CartItemEntity): StopListProductModel = map(item.product.product)

    fun map(item: OrderHistoryProductEntity): StopListProductModel = map(item.product)

    /**
     * When two variants share the smallest width, the first one in list order wins, because
     * minByOrNull returns the first minimum.
     */
    private fun map(product: ProductEntity) = StopListProductModel(
        productId = product.id,
        productName = product.name,
        productImage = product.primaryImage.smallest()?.url,
        unavailableLabel = resourceManager.getString(R.string.label_stop_list_product_unavailable)
    )

    // The row shows a small thumbnail, so the smallest variant is enough.
    private fun List<ImageVariant>.smallest(): ImageVariant? = minByOrNull { it.width }
}
