/*
 * Moxy view contract for the product card. Each method's strategy decides what a view attached
 * later gets replayed: the latest call per method for the cart controls and the recommendations,
 * nothing for the login dialog, and exit a single time.
 */
package co.jalrovex.tokyo.catalog.presentation.productcard

import co.jalrovex.tokyo.catalog.presentation.model.ProductModel
import co.jalrovex.tokyo.catalog_core.presentation.models.ProductDetailsModel

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ProductCardView : MvpView {

    /**
     * Loading and the loaded product share a tag, so only the latest is replayed.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "product")
    fun showLoading()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "product")
    fun showProductInfo(product: ProductDetailsModel)

    /**
     * Each cart-control method keeps only its own last call. A re-attached view can therefore get
     * quantity, button text and not-available replayed together.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCartControlsQuantity(quantity: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCartControlsButtonText(text: String)

    /**
     * Replaces the quantity controls with the message: the product is out of stock.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCartControlsNotAvailable(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRecommendedProducts(products: List<ProductModel>)

    /**
     * Reaches only a view attached at that moment and is never replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showLoginDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun exit()
}
