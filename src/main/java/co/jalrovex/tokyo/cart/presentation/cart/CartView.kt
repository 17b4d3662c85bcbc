/*
 * Declares the cart screen operations that a Moxy view implements: items, discounts, totals, promo
 * code, delivery info, suggestions, progress and modals. Moxy reads the StateStrategyType
 * annotations to decide how each call is kept for views that attach later, and CartView$$State
 * gives each command the same strategy.
 */
package co.jalrovex.tokyo.cart.presentation.cart

import co.jalrovex.tokyo.cart.presentation.models.cart.CartItemsWithAdditivesModel
import co.jalrovex.tokyo.cart.presentation.models.cart.DeliveryInfoModel
import co.jalrovex.tokyo.cart.presentation.models.cart.DiscountModel
import co.jalrovex.tokyo.cart.presentation.models.cart.SuggestedProductModel
import co.jalrovex.tokyo.cart.presentation.models.cart.TotalModel
import co.jalrovex.tokyo.cart_core.presentation.models.StopListedCartModel
import co.jalrovex.tokyo.utils.presentation.model.ButtonStateModel
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Default for the interface: methods without their own annotation keep only their latest call for
 * replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CartView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStopListDialog(stopList: StopListedCartModel)

    fun setCartItems(items: CartItemsWithAdditivesModel)

    fun setDiscounts(discounts: List<DiscountModel>)

    fun showData(show: Boolean)

    fun showEmptyState(show: Boolean)

    fun setTotal(total: TotalModel)

    fun setDeliveryInfo(deliveryInfo: DeliveryInfoModel)

    fun setAdditivesTotal(totalPrice: String)

    fun setPromoActive(isActive: Boolean)

    fun showActivePromoLoader(show: Boolean)

    fun setPromoCode(promo: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showActivePromoError(error: SimpleErrorModel)

    fun setButtonState(state: ButtonStateModel)

    /**
     * Skipped calls are neither queued nor replayed, so the login modal opens only on a view
     * attached at call time.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showLoginModal()

    fun showStopListCheckProgress(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPackagesLabel(label: String)

    /**
     * Defaults let callers pass just productId; Kotlin fills them in at the call site, so
     * CartView$$State always receives all three values.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showProductDialog(
        productId: Long,
        isEditable: Boolean = true,
        cartItemId: Long? = null,
    )

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSuggestedProducts(products: List<SuggestedProductModel>)

    fun showOverlayProgress(show: Boolean)

    /**
     * Queued until shown once, then removed, so the reminder is not repeated on reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSaucesReminderModal()
}
