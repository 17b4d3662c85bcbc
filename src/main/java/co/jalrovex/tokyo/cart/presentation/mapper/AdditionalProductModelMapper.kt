/*
 * Turns an additional product offered with a cart item into the model behind its button. The
 * product id is kept, and the current price is formatted as roubles and put into a string resource
 * to make the button text.
 */
package co.jalrovex.tokyo.cart.presentation.mapper

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.ui.formatCurrencyToRoubles
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.presentation.models.cart.AdditionalProductModel
import co.jalrovex.tokyo.utils.domain.entities.AdditionalProductEntity
import javax.inject.Inject

internal class AdditionalProductModelMapper @Inject constructor(
    private val resourceManager: ResourceManager
) {

    fun map(product: AdditionalProductEntity): AdditionalProductModel {
        return AdditionalProductModel(
            id = product.id,
            buttonText = resourceManager.getString(
                R.string.action_cart_item_additional_product,
                product.priceCurrent.formatCurrencyToRoubles()
            )
        )
    }

}
