/*
 * Watches the cart and shows its present rows, sending a new list to the view only when the mapped
 * list changes; stream errors are ignored. Removing the promo code runs under an overlay progress
 * and closes the screen with exit(true). Changing the time pushes the time selection screen in the
 * same flow. Each present becomes a model with rouble prices and an optional discount label.
 */
package co.jalrovex.tokyo.cart.presentation.placeorder.unavailable_present

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.formatCurrencyToRoubles
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.navigation.screens.TimeSelectionScreen
import co.jalrovex.tokyo.cart.presentation.models.placeorder.UnavailablePresentModel
import co.jalrovex.tokyo.cart_core.domain.entities.CartEntity
import co.jalrovex.tokyo.cart_core.domain.entities.CartItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.SyncedCartItemEntity
import co.jalrovex.tokyo.cart_core.domain.interactor.TkyCartInteractor
import co.jalrovex.tokyo.resources.presentation.models.Image

import javax.inject.Inject

/**
 * The presents the order can't have at the chosen time: the rows the promo code or the advent
 * calendar gives as presents. The user drops the promo code (and its presents) or picks
 * another time.
 */
class UnavailablePresentPresenter @Inject constructor(
    private val router: FlowRouter,
    private val cartInteractor: TkyCartInteractor,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val messageNotifier: SystemMessageNotifier
) : BasePresenter<UnavailablePresentView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        cartInteractor.cartObservable()
            .map { cart -> cart.presents().map(::mapPresent) }
            .distinctUntilChanged()
            .subscribeOnIo()
            .observeOnUi()
            .subscribe({ viewState.setUnavailablePresents(it) }, {})
            .disposeOnDestroy()
    }

    fun onRemovePromoClicked() {
        // Only success closes the screen. A failure keeps it open and shows the handler's message.
        cartInteractor.deactivatePromoCode()
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showOverlayProgress(true) }
            .doFinally { viewState.showOverlayProgress(false) }
            .subscribe(
                { viewState.exit(true) },
                { error -> errorHandler.proceed(error) { message -> messageNotifier.error(message) } }
            )
            .disposeOnDestroy()
    }

    fun onChangeDeliveryTimeClicked() {
        router.navigateTo(TimeSelectionScreen)
    }

    // A promo code's present is a row the user can't change; other rows may be discounted too
    // (pickup prices, the code's percent) without being presents.
    private fun CartEntity.presents(): List<CartItemEntity> =
        items.filter { it.isAdventGift || (coupon.isNotBlank() && !it.canBeChanged) }

    private fun mapPresent(item: CartItemEntity): UnavailablePresentModel {
        // The item's own percent wins; otherwise it is derived from the prices. A total of 300
        // against 400 undiscounted gives (1 - 0.75) * 100 = 25, and toInt truncates, so 66.7
        // becomes 66. A zero undiscounted price gives no percent and avoids dividing by zero.
        val discountPercent = item.discountPercent
            ?: if (item.undiscountedTotalPrice > 0.0) {
                ((1 - item.totalPrice / item.undiscountedTotalPrice) * 100).toInt()
            } else {
                null
            }
        return UnavailablePresentModel(
            id = ((item as? SyncedCartItemEntity)?.id ?: item.product.id).toInt(),
            name = item.product.title,
            image = Image.Variants(item.product.product.primaryImage),
            currentPrice = item.totalPrice.formatCurrencyToRoubles(),
            oldPrice = item.undiscountedTotalPrice.formatCurrencyToRoubles(),
            discountPercentage = discountPercent?.takeIf { it > 0 }?.let {
                resourceManager.getString(R.string.label_cart_discount_percentage, it)
            }
        )
    }
}
