/*
 * Drives a product card screen: it loads one product by the injected id, keeps a local cart
 * quantity for the stepper, tracks whether the product is a favorite and lists recommended
 * products with their cart state. On first attach it starts the product load, a one-time read of
 * the cart, the product-info stream, the recommended-products stream and a favorites check. The
 * quantity fields refresh the action button or the availability label whenever they are assigned.
 * Two subjects connect the methods: favoriteFlagSubject feeds the product-info stream and is
 * flipped by favorite taps, and recommendedProductsSubject is filled by the load and read by the
 * recommended-product handlers. Every subscription is disposed with the presenter except the one
 * that saves the quantity on add-to-cart.
 */
package co.jalrovex.tokyo.catalog.presentation.productcard

import co.jalrovex.core.mvp.PrimitiveWrapper
import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.InputError
import co.jalrovex.network.error.InvalidToken
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.cart_core.domain.entities.CartEntity
import co.jalrovex.tokyo.cart_core.domain.entities.CartProductEntity
import co.jalrovex.tokyo.cart_core.domain.interactor.TkyCartInteractor
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.presentation.mapper.ProductModelMapper
import co.jalrovex.tokyo.catalog.presentation.model.ProductModel
import co.jalrovex.tokyo.catalog_analytics.CatalogAnalyticsInteractor
import co.jalrovex.tokyo.catalog_core.domain.FavoritesRepository
import co.jalrovex.tokyo.catalog_core.domain.interactor.CatalogInteractor
import co.jalrovex.tokyo.catalog_core.domain.usecase.ToggleFavoriteUseCase
import co.jalrovex.tokyo.catalog_core.presentation.productcard.GetProductDetailsStrategy
import co.jalrovex.tokyo.utils.domain.entities.OrderType
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity
import co.jalrovex.tokyo.utils.domain.entities.Result

import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import kotlin.math.max
import kotlin.math.min

class ProductCardPresenter @Inject constructor(
    private val getProductDetailsStrategy: GetProductDetailsStrategy,
    private val resourceManager: ResourceManager,
    private val catalogInteractor: CatalogInteractor,
    private val productIdWrapper: PrimitiveWrapper<Long>,
    private val errorHandler: ErrorHandler,
    private val messageNotifier: SystemMessageNotifier,
    private val productModelMapper: ProductModelMapper,
    private val cartInteractor: TkyCartInteractor,
    private val favoritesRepository: FavoritesRepository,
    private val toggleFavoriteUseCase: ToggleFavoriteUseCase,
    private val catalogAnalyticsInteractor: CatalogAnalyticsInteractor
) : BasePresenter<ProductCardView>() {

    /**
     * Set before a favorite request starts and cleared by doFinally, so taps made while a request
     * is running are ignored.
     */
    private var favoriteRequestInProgress: Boolean = false

    /**
     * Has no initial value, so until a product load succeeds the recommended-product handlers
     * return early and combineLatest emits nothing.
     */
    private val recommendedProductsSubject: BehaviorSubject<List<ProductEntity>> = BehaviorSubject.create()

    /**
     * Starts at false, so observeProduct gets a favorite value before checkIfInFavorites replies.
     */
    private val favoriteFlagSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private var cartQuantity: Int = DEFAULT_QUANTITY
        set(value) {
            field = value
            // Each assignment, from the stepper or from the cart read, recomputes the button title
            // from cartQuantity and minQuantity.
            invalidateActionButton()
        }

    private var maxQuantity: Int = DEFAULT_MAX_QUANTITY
        set(value) {
            field = value
            // Only a value of 0 changes the view here; a lower maximum does not clamp a
            // cartQuantity that is already set.
            checkMaxQuantityNotNull()
        }

    private var minQuantity: Int = DEFAULT_MIN_QUANTITY
        set(value) {
            field = value
            invalidateActionButton()
        }

    /**
     * observeProduct subscribes after favoriteFlagSubject already holds its default, and
     * checkIfInFavorites runs last to push the stored value into that stream.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getProductInfo()
        observeCartQuantity()
        observeProduct()
        observeRecommendedProducts()
        checkIfInFavorites()

        // Added on first attach and removed in onDestroy, so the part is registered only while
        // this screen exists.
        catalogAnalyticsInteractor.addNavigationPart(ANALYTICS_PART)
    }

    override fun onDestroy() {
        catalogAnalyticsInteractor.removeNavigationPart(ANALYTICS_PART)
        super.onDestroy()
    }

    fun onIncreaseQuantityClicked() {
        // Clamped to maxQuantity: at 98 with a maximum of 99 one tap gives 99, and a second tap
        // keeps it at 99.
        cartQuantity = min(cartQuantity + QUANTITY_STEP, maxQuantity)
        viewState.setCartControlsQuantity(cartQuantity)
    }

    fun onDecreaseQuantityClicked() {
        // With minQuantity 1 the stepper stops at 1; when the product is already in the cart
        // minQuantity is 0, so it can reach 0 and the button title becomes action_remove.
        cartQuantity = max(cartQuantity - QUANTITY_STEP, minQuantity)
        viewState.setCartControlsQuantity(cartQuantity)
    }

    fun onIncreaseRecommendedQuantityClicked(product: ProductModel) {
        // The clicked model is matched back to its entity by id; if no list is loaded yet or the
        // id is not in it, the click does nothing.
        val recommendedProducts = recommendedProductsSubject.value ?: return
        val productEntity = recommendedProducts.firstOrNull { it.id == product.id } ?: return

        cartInteractor
                .addItem(CartProductEntity(productEntity))
                .subscribeOnIo()
                .observeOnUi()
                .subscribe(
                        {
                            // Recommended additions are logged under ANALYTICS_LABEL; removals
                            // below log nothing.
                            catalogAnalyticsInteractor.logAddToCart(productEntity, navigationPart = ANALYTICS_LABEL)
                        },
                        {
                            errorHandler.proceed(it) { messageNotifier.error(it) }
                        }
                )
                .disposeOnDestroy()
    }

    fun onDecreaseRecommendedQuantityClicked(product: ProductModel) {
        val recommendedProducts = recommendedProductsSubject.value ?: return
        val productEntity = recommendedProducts.firstOrNull { it.id == product.id } ?: return

        cartInteractor
                .removeItem(CartProductEntity(productEntity))
                .subscribeOnIo()
                .observeOnUi()
                .subscribe({ }, { errorHandler.proceed(it) { messageNotifier.error(it) } })
                .disposeOnDestroy()
    }

    fun onAddToCartClicked() {
        // Does nothing until the strategy has product info; no request is sent and the screen
        // stays open.
        val productInfo = getProductDetailsStrategy.getProductInfo() ?: return
        cartInteractor
            .setAmount(CartProductEntity(productInfo), cartQuantity)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                {
                    // setAmount is still sent with 0 when the stepper reached 0, but only a
                    // positive amount is logged as an add-to-cart.
                    if (cartQuantity > 0) {
                        catalogAnalyticsInteractor.logAddToCart(productInfo, cartQuantity)
                    }
                },
                {
                    errorHandler.proceed(it) { messageNotifier.error(it) }
                }
            )

        // The screen closes without waiting for setAmount to finish, so the change is not disposed
        // with the screen (that could drop it before it reached the cart).
        viewState.exit()
    }

    fun onFavoriteClicked() {
        if (favoriteRequestInProgress) return

        // The in-progress flag is set only after product info is found, so a missing product never
        // leaves the flag stuck on.
        val productInfo = getProductDetailsStrategy.getProductInfo() ?: return

        favoriteRequestInProgress = true

        // Optimistic flip: the view shows the new state before the request answers.
        favoriteFlagSubject.value?.let {
            favoriteFlagSubject.onNext(!it)
        }

        // doFinally clears the in-progress flag on success, on error and on disposal.
        toggleFavoriteUseCase
            .toggle(productInfo)
            .subscribeOnIo()
            .observeOnUi()
            .doFinally { favoriteRequestInProgress = false }
            .subscribe(
                {
                    // The value returned by the toggle replaces the optimistic one, so the view
                    // ends on the stored state.
                    favoriteFlagSubject.onNext(it)
                },
                {
                    if (it is InvalidToken) {
                        viewState.showLoginDialog()
                    } else {
                        errorHandler.proceed(it) { messageNotifier.error(it) }
                    }

                    // Roll back the optimistic toggle
                    favoriteFlagSubject.value?.let {
                        // Flips whatever value the subject holds when the error arrives.
                        favoriteFlagSubject.onNext(!it)
                    }
                }
            )
            .disposeOnDestroy()
    }

    private fun getProductInfo() {
        // The product id comes from the injected wrapper; the same id is used to find this product
        // in the cart and in favorites.
        getProductDetailsStrategy.loadProductInfo(productIdWrapper.value)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe { result ->
                when (result) {
                    Result.Loading -> viewState.showLoading()
                    is Result.Success -> {
                        // availableQuantity becomes the stepper maximum, and a value of 0 shows
                        // the not-available label through the setter.
                        maxQuantity = result.value.availableQuantity
                        recommendedProductsSubject.onNext(result.value.recommendedProducts)
                    }
                    is Result.Error -> {
                        // InputError gets a fixed not-found message and any other error goes to
                        // the error handler; in both cases the screen closes.
                        if (result.error is InputError)
                            messageNotifier.error(resourceManager.getString(R.string.error_product_not_found))
                        else errorHandler.proceed(result.error) { messageNotifier.error(it) }

                        viewState.exit()
                    }
                }
            }
            .disposeOnDestroy()
    }

    /**
     * firstOrError takes only the first cart snapshot, so later cart changes do not reset the
     * stepper while the screen is open.
     */
    private fun observeCartQuantity() {
        cartInteractor
                .cartObservable()
                .subscribeOnIo()
                .map {
                    // Only the non-recommended line for this product counts; if there is none, the
                    // quantity is 0.
                    it.items
                            .firstOrNull { it.product.id == productIdWrapper.value && !it.isRecommended }
                            ?.quantity
                            ?: 0
                }
                .firstOrError()
                .observeOnUi()
                .subscribe(
                        {
                            // Example: 3 in the cart gives minQuantity 0, a quantity of 3 and the
                            // save title; no line gives minQuantity 1, a quantity of 1 and the add
                            // title.
                            val (quantity, titleId) = if (it == 0) {
                                minQuantity = DEFAULT_MIN_QUANTITY
                                DEFAULT_MIN_QUANTITY to R.string.action_product_card_add_to_card
                            } else {
                                minQuantity = 0
                                it to R.string.action_product_card_save
                            }

                            with(viewState){
                                setCartControlsQuantity(quantity)
                                setCartControlsButtonText(resourceManager.getString(titleId))
                                // Assigned after minQuantity, so the setter's recomputed title
                                // matches the one just set.
                                this@ProductCardPresenter.cartQuantity = quantity
                            }
                        },
                        {
                            // On error only the view is reset; the fields keep their current
                            // values.
                            with(viewState) {
                                setCartControlsQuantity(DEFAULT_MIN_QUANTITY)
                                setCartControlsButtonText(resourceManager.getString(R.string.action_product_card_add_to_card))
                            }
                        }
                )
                .disposeOnDestroy()
    }

    private fun observeProduct() {
            // Combines the favorite flag with the catalog order type; errors are dropped and end
            // the stream.
            getProductDetailsStrategy
                .observeProductInfo(favoriteFlagSubject, catalogInteractor.getCatalogTypeObservable())
                .observeOnUi()
                .subscribe(
                    {
                        viewState.showProductInfo(it)
                    },
                    { }
                )
                .disposeOnDestroy()
    }

    private fun observeRecommendedProducts() {
        // combineLatest waits for all three sources, then remaps the whole list on every cart or
        // order-type change, so the recommended items keep their cart state up to date.
        Observable
            .combineLatest(
                recommendedProductsSubject,
                cartInteractor.cartObservable(),
                catalogInteractor.getCatalogTypeObservable(),
                Function3 { products: List<ProductEntity>, cart: CartEntity, orderType: OrderType ->
                    products.map { product -> productModelMapper.map(product, cart.items, orderType) }
                }
            )
            .subscribeOnIo()
            .observeOnUi()
            .subscribe { viewState.setRecommendedProducts(it) }
            .disposeOnDestroy()
    }

    private fun invalidateActionButton() {
        // Order matters: a quantity of 0 wins over minQuantity 0, so an item already in the cart
        // that is stepped down to 0 reads action_remove rather than save.
        val titleId = when {
            cartQuantity == 0 -> R.string.action_remove
            minQuantity == 0 -> R.string.action_product_card_save
            else -> R.string.action_product_card_add_to_card
        }
        viewState.setCartControlsButtonText(resourceManager.getString(titleId))
    }

    private fun checkIfInFavorites() {
        favoritesRepository
                .getFavoritesProducts()
                .map { it.any { it.id == productIdWrapper.value } }
                .subscribeOnIo()
                .observeOnUi()
                .subscribe(
                        {
                            favoriteFlagSubject.onNext(it)
                        },
                        { }
                )
                .disposeOnDestroy()
    }

    private fun checkMaxQuantityNotNull() {
        // Only reacts to zero; a later positive maximum does not clear the label.
        if (maxQuantity == 0) {
            viewState.setCartControlsNotAvailable(resourceManager.getString(R.string.label_product_not_available))
        }
    }

    companion object {
        private const val QUANTITY_STEP = 1
        private const val DEFAULT_QUANTITY = 1
        private const val DEFAULT_MAX_QUANTITY = 99
        /**
         * Equal to the step, so a product not yet in the cart starts at 1 and cannot go below it.
         */
        private const val DEFAULT_MIN_QUANTITY = QUANTITY_STEP

        /**
         * Text passed to analytics as-is: one labels recommended additions, the other is the
         * navigation part for this screen.
         */
        private const val ANALYTICS_LABEL = "Идеально сочетаются"
        private const val ANALYTICS_PART = "Карточка товара"
    }
}
