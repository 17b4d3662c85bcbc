/*
 * Builds the screen model for one catalog product from its entity, the cart contents and the
 * current order type. Prices are formatted, bonus points and the countdown are shown only when
 * their conditions hold, and dish labels are mapped through the injected label mapper.
 */
package co.jalrovex.tokyo.catalog.presentation.mapper

import co.jalrovex.core.ui.toPrice
import co.jalrovex.tokyo.cart_core.domain.entities.CartItemEntity
import co.jalrovex.tokyo.catalog.presentation.model.ProductModel
import co.jalrovex.tokyo.catalog_core.presentation.mapper.DishLabelModelMapper
import co.jalrovex.tokyo.utils.domain.entities.OrderType
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity
import co.jalrovex.tokyo.utils.formatBonusPoints
import org.joda.time.Duration
import javax.inject.Inject

class ProductModelMapper @Inject constructor(
    private val dishLabelModelMapper: DishLabelModelMapper
) {

    /**
     * The cart quantity comes from the first cart item that matches both the product id and the
     * recommended flag, so a recommended copy is counted apart; with no match it is 0.
     */
    fun map(
        product: ProductEntity,
        cartItems: List<CartItemEntity> = emptyList(),
        orderType: OrderType
    ) = ProductModel(
        id = product.id,
        name = product.name,
        price = product.currentPrice.toPrice(),
        oldPrice = product.oldPrice?.toPrice(),
        bonusPoints = product.bonusPointsToEarn
            .takeIf { it > 0 && orderType.shouldShowBonusPoints() }
            ?.formatBonusPoints()
            ?.let { "+$it" },
        hasDiscount = product.hasDiscount,
        isPromo = product.isPromo,
        timeLeft = product.availableUntil
            .takeIf { product.isProductAvailable() }
            ?.let {
                // Time remaining from now until availableUntil, as mm:ss
                val duration = Duration(null, it).standardSeconds
                // Minutes are not wrapped into hours: 3725 seconds gives 62 and 5, shown as 62:05.
                val minutes = duration / 60
                val seconds = duration % 60
                "%02d:%02d".format(minutes, seconds)
            },
        cartQuantity = cartItems
            .firstOrNull { it.product.id == product.id && it.isRecommended == product.isRecommended }
            ?.quantity ?: 0,
        image = product.primaryImage,
        inStopList = product.availableQuantity == 0,
        labelModels = product.labels?.map { dishLabelModelMapper.map(it) } ?: emptyList()
    )

}
