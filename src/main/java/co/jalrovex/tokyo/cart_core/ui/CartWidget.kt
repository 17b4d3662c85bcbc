/*
 * A FrameLayout that inflates its own layout. Once init receives a fragment, it follows that
 * fragment's cart and free-delivery streams and redraws on every emission of either. combineLatest
 * pairs the latest cart with the latest delivery result. The delivery stream starts with Loading,
 * so the first cart renders without waiting for delivery info. The subscription ends when the
 * fragment's view is destroyed or when init runs again, and a stream error hides the widget and
 * stops updates.
 */
package co.jalrovex.tokyo.cart_core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.mvp.ui.ScopeHolder
import co.jalrovex.core.ui.formatCurrencyToRoubles
import co.jalrovex.tokyo.cart_core.R
import co.jalrovex.tokyo.cart_core.databinding.LayoutCartWidgetBinding
import co.jalrovex.tokyo.cart_core.domain.entities.CartEntity
import co.jalrovex.tokyo.cart_core.domain.entities.FreeDeliveryInfoEntity
import co.jalrovex.tokyo.cart_core.domain.interactor.TkyCartInteractor
import co.jalrovex.tokyo.cart_core.navigation.CartScreensFactory
import co.jalrovex.tokyo.utils.domain.entities.Result

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

/**
 * The cart button over the menu: the first three products, the total and what is left for free
 * delivery. Hidden while the cart is empty; a tap opens the cart.
 */
class CartWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout as this view's child, so the binding's views exist
     * from construction, before init.
     */
    private val binding = LayoutCartWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the single live cart subscription. It is null before init and after the fragment's
     * view is destroyed.
     */
    private var disposable: Disposable? = null

    /**
     * Starts following the cart for as long as [fragment]'s view lives. The fragment must be a
     * [ScopeHolder] whose scope has the cart and a FlowRouter.
     */
    fun init(fragment: Fragment) {
        // An unchecked cast: a fragment that is not a ScopeHolder throws ClassCastException here.
        val scope = (fragment as ScopeHolder).scope
        val cartInteractor = scope.getInstance(TkyCartInteractor::class.java)
        val router = scope.getInstance(FlowRouter::class.java)
        val cartScreensFactory = scope.getInstance(CartScreensFactory::class.java)

        // Each init call replaces the click listener with one bound to the latest scope's router
        // and screens factory.
        setOnClickListener { router.navigateTo(cartScreensFactory.getCartScreen()) }

        // Disposing first keeps repeated init calls from stacking subscriptions that would all
        // render into the same views.
        disposable?.dispose()
        disposable = Observable
            .combineLatest(
                cartInteractor.cartObservable(),
                cartInteractor.freeDeliveryInfoObservable().startWith(Result.Loading),
                BiFunction { cart: CartEntity, freeDelivery: Result<FreeDeliveryInfoEntity> -> cart to freeDelivery }
            )
            .subscribeOnIo()
            .observeOnUi()
            .subscribe({ (cart, freeDelivery) -> render(cart, freeDelivery) }, { isVisible = false })

        // viewLifecycleOwner throws when the fragment has no view, so init must run once the view
        // exists. Every init adds another observer, and each one disposes whatever subscription is
        // current at ON_DESTROY.
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposable?.dispose()
                disposable = null
            }
        })
    }

    private fun render(cart: CartEntity, freeDelivery: Result<FreeDeliveryInfoEntity>) {
        // An empty cart hides the widget, but the rest still binds, so the content is current when
        // the widget shows again.
        isVisible = cart.items.isNotEmpty()

        val images = cart.items.map { it.product.product.primaryImage }
        // Only the first three products get an image. For example, with two items the third image
        // view is hidden and the first two show items 0 and 1; with five items, items 3 and 4 are
        // not shown.
        listOf(binding.ivFirstImage, binding.ivSecondImage, binding.ivThirdImage).forEachIndexed { index, imageView ->
            val image = images.getOrNull(index)
            imageView.isVisible = image != null
            image?.let { imageView.setImageVariations(it) }
        }

        // The cart price is formatted as roubles by the shared currency helper.
        binding.tvTotalPrice.text = cart.price.formatCurrencyToRoubles()

        // The line shows only for a successful Delivery result. Loading, a non-success result and
        // any other variant of the entity all hide it.
        val info = (freeDelivery as? Result.Success)?.value as? FreeDeliveryInfoEntity.Delivery
        binding.tvFreeDeliveryInfo.isVisible = info != null
        if (info != null) {
            // When free delivery is already reached, a fixed label is shown; otherwise priceLeft
            // is formatted and inserted into the label text.
            binding.tvFreeDeliveryInfo.text = if (info.freeDeliveryAvailable) {
                context.getString(R.string.label_cart_widget_free_delivery)
            } else {
                context.getString(R.string.label_cart_widget_free_delivery_left, info.priceLeft.formatCurrencyToRoubles())
            }
        }
    }
}
