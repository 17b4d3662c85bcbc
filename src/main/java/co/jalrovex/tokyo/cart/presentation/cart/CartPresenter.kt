/*
 * Drives the cart screen by subscribing to the cart, totals, delivery, minimum-sum, promo,
 * packaging, discount and recommendation streams and pushing mapped models to CartView, while
 * turning user taps into cart mutations or navigation. All subscriptions start in
 * onFirstViewAttach and are tied to the presenter's lifetime through disposeOnDestroy. Before
 * checkout a fresh cart is fetched; stop-listed items are kept in unavailableItems so the
 * stop-list dialog's delete actions can zero them, and navigation then passes through the sauces
 * check. cartRefreshInProgress links the initial refresh to the place-order button state.
 */
package co.jalrovex.tokyo.cart.presentation.cart

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnIo
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.formatCurrencyToRoubles
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.login.navigation.CallbackLoginCoordinator
import co.jalrovex.network.error.InputError
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.navigation.screens.PackagingScreen
import co.jalrovex.tokyo.cart.navigation.screens.PlaceOrderFlowScreen
import co.jalrovex.tokyo.cart.presentation.mapper.CartProductModelMapper
import co.jalrovex.tokyo.cart.presentation.mapper.DiscountModelMapper
import co.jalrovex.tokyo.cart.presentation.mapper.SuggestedProductModelMapper
import co.jalrovex.tokyo.cart.presentation.models.cart.AdditiveCartProductModel
import co.jalrovex.tokyo.cart.presentation.models.cart.CartProductModel
import co.jalrovex.tokyo.cart.presentation.models.cart.DeliveryInfoModel
import co.jalrovex.tokyo.cart.presentation.models.cart.SuggestedProductModel
import co.jalrovex.tokyo.cart_core.domain.entities.CartEntity
import co.jalrovex.tokyo.cart_core.domain.entities.CartItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.CartProductEntity
import co.jalrovex.tokyo.cart_core.domain.entities.FreeDeliveryInfoEntity
import co.jalrovex.tokyo.cart_core.domain.entities.MinCartSumInfoEntity
import co.jalrovex.tokyo.cart_core.domain.entities.TkyCartModification
import co.jalrovex.tokyo.cart_core.domain.interactor.PackagingInteractor
import co.jalrovex.tokyo.cart_core.domain.interactor.TkyCartInteractor
import co.jalrovex.tokyo.cart_core.domain.repository.TkyCartRepository
import co.jalrovex.tokyo.cart_core.presentation.mapper.StopListProductModelMapper
import co.jalrovex.tokyo.cart_core.presentation.models.StopListedCartModel
import co.jalrovex.tokyo.catalog_core.domain.interactor.CatalogInteractor
import co.jalrovex.tokyo.profile_core.domain.interactor.UserInteractor
import co.jalrovex.tokyo.utils.domain.entities.Result
import co.jalrovex.tokyo.utils.presentation.model.ButtonStateModel
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Takes the interactors, mappers and navigation helpers it uses by injection; view commands go
 * through viewState, which comes from BasePresenter.
 */
class CartPresenter @Inject internal constructor(
    private val router: FlowRouter,
    private val cartInteractor: TkyCartInteractor,
    private val tkyCartRepository: TkyCartRepository,
    private val cartProductModelMapper: CartProductModelMapper,
    private val resourceManager: ResourceManager,
    private val callbackLoginCoordinator: CallbackLoginCoordinator,
    private val userInteractor: UserInteractor,
    private val errorHandler: ErrorHandler,
    private val messageNotifier: SystemMessageNotifier,
    private val stopListProductModelMapper: StopListProductModelMapper,
    private val packagingInteractor: PackagingInteractor,
    private val catalogInteractor: CatalogInteractor,
    private val suggestedProductModelMapper: SuggestedProductModelMapper,
    private val discountModelMapper: DiscountModelMapper,
) : BasePresenter<CartView>() {

    /**
     * Set by observePromoCode from whether the cart's coupon is non-blank, and read by
     * onActivatePromoClicked to choose between activating and deactivating, so one button toggles
     * the promo.
     */
    private var promoIsActive: Boolean = false

    /**
     * Holds the stop-listed items from the last checkUnavailableProductsAndProceed run that found
     * any. onDeleteAndResumeClicked and onDeleteAndExitClicked build their zero-amount
     * modifications from it. It is not cleared when a later check finds nothing.
     */
    private val unavailableItems: MutableList<CartItemEntity> = mutableListOf()

    /**
     * Starts at false so combineLatest in observePersonsCount gets a value from this source before
     * any refresh begins. It turns true while the initial refresh in onFirstViewAttach is
     * subscribed and false again when that refresh ends.
     */
    private val cartRefreshInProgress: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * The view observers are subscribed before the refresh starts. firstOrError takes the first
     * false from cartUpdateInProgressObservable, so the refresh runs only once. Its errors are
     * swallowed, and doFinally always resets cartRefreshInProgress, which lets the place-order
     * button leave its loading state.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        observeCart()
        observeCartTotal()
        observePersonsCount()
        observePromoCode()
        observePackagingState()
        observeRecommendedProducts()
        observeDiscounts()
        observeAdditivesTotal()

        // Refresh the cart once no cart update is running
        cartInteractor.cartUpdateInProgressObservable()
            .filter { it == false }
            .firstOrError()
            .flatMap { cartInteractor.refreshCart().subscribeOnIo() }
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { cartRefreshInProgress.onNext(true) }
            .doFinally { cartRefreshInProgress.onNext(false) }
            .subscribe(
                {},
                {}
            )
            .disposeOnDestroy()
    }

    /**
     * For an authenticated user with refreshCart true, the stop-list check runs and fetches a
     * fresh cart. With refreshCart false it goes straight to navigateToPlaceOrder, and
     * shouldCheckSauces false also skips the sauces reminder.
     */
    fun onGoToPlaceOrderClicked(refreshCart: Boolean = true, shouldCheckSauces: Boolean = true) {
        if (userInteractor.isAuthenticated()) {
            if (refreshCart) {
                checkUnavailableProductsAndProceed()
                return
            }

            navigateToPlaceOrder(shouldCheckSauces = shouldCheckSauces)
        } else {
            // The login callback ignores refreshCart and shouldCheckSauces: it always runs the
            // stop-list check, which then navigates with the default sauces check.
            callbackLoginCoordinator.setLoginSuccessCallback { checkUnavailableProductsAndProceed() }
            viewState.showLoginModal()
        }
    }

    /**
     * Passes isRecommended along with the id so the interactor can tell a recommended line from an
     * ordinary one. The success callback is empty, so the view only updates through the cart
     * streams.
     */
    fun onIncreaseClicked(product: CartProductModel) {
        cartInteractor.increaseQuantity(product.id, product.isRecommended)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                {},
                {
                    // Errors are ignored
                }
            )
            .disposeOnDestroy()
    }

    /**
     * Mirrors onIncreaseClicked with the same id and recommended flag. Removal at zero quantity,
     * if any, is left to the interactor.
     */
    fun onDecreaseClicked(product: CartProductModel) {
        cartInteractor.decreaseQuantity(product.id, product.isRecommended)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                {},
                {
                    // Errors are ignored
                }
            )
            .disposeOnDestroy()
    }

    /**
     * Removes the line by product id alone, without the recommended flag that the quantity buttons
     * pass.
     */
    fun onDeleteClicked(product: CartProductModel) {
        cartInteractor.deleteItem(productId = product.id)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                {},
                {
                    // Errors are ignored
                }
            )
            .disposeOnDestroy()
    }

    /**
     * Unlike the item buttons, this shows a blocking overlay while the call runs, and it reports
     * failures through errorHandler to the message notifier.
     */
    fun onClearCartClicked() {
        cartInteractor.clearCart()
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showOverlayProgress(true) }
            .doFinally { viewState.showOverlayProgress(false) }
            .subscribe(
                {},
                {
                    errorHandler.proceed(it) { message -> messageNotifier.send(message) }
                }
            )
            .disposeOnDestroy()
    }

    /**
     * Does nothing when the product has no additional product. Otherwise it adds that product by
     * its own id as a non-recommended item, and failures are ignored.
     */
    fun onAdditionalProductClicked(product: CartProductModel) {
        product.additionalProductModel?.let { additionalProduct ->
            cartInteractor.addItemById(additionalProduct.id, false)
                .subscribeOnIo()
                .observeOnUi()
                .subscribe(
                    {},
                    {}
                )
                .disposeOnDestroy()
        }
    }

    /**
     * Passes canBeChanged and cartItemId so the dialog knows which cart line it was opened from
     * and whether that line may change.
     */
    fun onProductClicked(product: CartProductModel) {
        viewState.showProductDialog(product.id, product.canBeChanged, product.cartItemId)
    }

    /**
     * Takes one snapshot of the cart, finds the full recommended product with the same id, and
     * adds one unit flagged as recommended. If no recommended product has that id, first throws
     * NoSuchElementException, which reaches the error branch and goes to errorHandler. No
     * scheduler operators are applied in this chain.
     */
    fun onIncreaseSuggestedClicked(product: SuggestedProductModel) {
        cartInteractor.cartObservable()
            .firstOrError()
            .map { cart ->
                cart.recommendedProducts.first { it.id == product.id }
            }
            .flatMapCompletable { product ->
                cartInteractor.addItem(CartProductEntity(product, true), 1)
            }
            .subscribe(
                {
                    // do nothing
                }, {
                    errorHandler.proceed(it) { message -> messageNotifier.send(message) }
                }
            )
            .disposeOnDestroy()
    }

    /**
     * Decrements by id with the recommended flag set, which matches how onIncreaseSuggestedClicked
     * adds the product.
     */
    fun onDecreaseSuggestedClicked(product: SuggestedProductModel) {
        cartInteractor.decreaseQuantity(product.id, true)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe({}, {})
            .disposeOnDestroy()
    }

    /**
     * Opens the dialog with only the product id, so the other dialog parameters keep their
     * defaults.
     */
    fun onSuggestedProductClicked(product: SuggestedProductModel) {
        viewState.showProductDialog(product.id)
    }

    /**
     * Additive lines use their own interactor calls, keyed by the additive's id.
     */
    fun onIncreaseAdditiveProductClicked(product: AdditiveCartProductModel) {
        cartInteractor.increaseAdditiveProduct(product.id)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                {},
                {
                    // Errors are ignored
                }
            )
            .disposeOnDestroy()
    }

    /**
     * Counterpart of onIncreaseAdditiveProductClicked for the same additive id.
     */
    fun onDecreaseAdditiveProductClicked(product: AdditiveCartProductModel) {
        cartInteractor.decreaseAdditiveProduct(product.id)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                {},
                {
                    // Errors are ignored
                }
            )
            .disposeOnDestroy()
    }

    /**
     * Leaves the cart flow, so the menu shows again.
     */
    fun onGoToMenuClicked() {
        router.exit()
    }

    /**
     * Builds one SetAmount modification with amount 0 for each stored unavailable item and applies
     * them all in one call. If the resulting cart still has items, it continues to
     * navigateToPlaceOrder. If the cart is empty, nothing more happens here, and observeCart shows
     * the empty state.
     */
    fun onDeleteAndResumeClicked() {
        unavailableItems
            .map {
                TkyCartModification.SetAmount(
                    amount = 0,
                    cartItem = it
                )
            }
            .let { modifications ->
                cartInteractor.applyModificationsWithResult(modifications)
                    .subscribeOnIo()
                    .observeOnUi()
                    .doOnSubscribe { viewState.showStopListCheckProgress(true) }
                    .doFinally { viewState.showStopListCheckProgress(false) }
                    .subscribe(
                        { cart ->
                            if (cart.items.isNotEmpty()) {
                                // Uses the default sauces check, so the reminder can still appear
                                // after stop-listed items are removed.
                                navigateToPlaceOrder()
                            }
                        },
                        { error ->
                            errorHandler.proceed(error) { message -> messageNotifier.send(message) }
                        }
                    )
                    .disposeOnDestroy()
            }
    }

    /**
     * Typing hides any promo error left from an earlier activation attempt.
     */
    fun onPromoTextChanged(promoCode: String) {
        viewState.setPromoCode(promoCode)
        viewState.showActivePromoError(SimpleErrorModel(false))
    }

    /**
     * Removes the same items as onDeleteAndResumeClicked, but on success it always leaves the cart
     * flow, whatever remains in the cart.
     */
    fun onDeleteAndExitClicked() {
        unavailableItems
            .map {
                TkyCartModification.SetAmount(
                    amount = 0,
                    cartItem = it
                )
            }
            .let { modifications ->
                cartInteractor.applyModificationsWithResult(modifications)
                    .subscribeOnIo()
                    .observeOnUi()
                    .doOnSubscribe { viewState.showStopListCheckProgress(true) }
                    .doFinally { viewState.showStopListCheckProgress(false) }
                    .subscribe(
                        {
                            router.exit()
                        },
                        { error ->
                            errorHandler.proceed(error) { message -> messageNotifier.send(message) }
                        }
                    )
                    .disposeOnDestroy()
            }
    }

    /**
     * promoIsActive, taken from the last cart emission, decides whether this call activates the
     * typed code or deactivates the current one. When deactivating, promoCode is only echoed back
     * to the view. An InputError that names promo_code becomes an inline error under the field;
     * any other error goes to errorHandler.
     */
    fun onActivatePromoClicked(promoCode: String) {
        viewState.setPromoCode(promoCode)

        val activationObservable = if (!promoIsActive) {
            cartInteractor.activatePromoCode(promoCode)
        } else {
            cartInteractor.deactivatePromoCode()
        }

        activationObservable
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe {
                // Clears the previous inline error before the request so no stale message is shown
                // while loading.
                viewState.showActivePromoError(SimpleErrorModel(false))
                viewState.showActivePromoLoader(true)
            }
            .doFinally { viewState.showActivePromoLoader(false) }
            .subscribe(
                {},
                { error ->
                    if (error is InputError && error.has("promo_code")) {
                        viewState.showActivePromoError(
                            SimpleErrorModel(
                                visible = true,
                                description = resourceManager.getString(R.string.error_cart_empty_promo)
                            )
                        )
                    } else {
                        errorHandler.proceed(error) { message -> messageNotifier.send(message) }
                    }
                }
            )
            .disposeOnDestroy()
    }

    fun onPackagingClicked() {
        router.navigateTo(PackagingScreen)
    }

    fun onBackPressed() {
        router.exit()
    }

    /**
     * switchMap pairs each cart emission with the current catalog type. A new cart cancels the
     * mapping for the previous one, and a change of catalog type re-maps the current cart.
     * distinctUntilChanged drops mapped results equal to the last one, so the view is not reset
     * needlessly. The mapping runs on the io scheduler.
     */
    private fun observeCart() {
        cartInteractor.cartObservable()
            .subscribeOnIo()
            .observeOnIo()
            .switchMap { cart ->
                catalogInteractor.getCatalogTypeObservable().map { catalogType ->
                    cartProductModelMapper.map(cart, catalogType)
                }
            }
            .distinctUntilChanged()
            .observeOnUi()
            .subscribe { cartItems ->
                viewState.setCartItems(cartItems)
                // showData and showEmptyState get opposite values, so only one of the two states
                // is visible.
                viewState.showData(cartItems.items.isNotEmpty())
                viewState.showEmptyState(cartItems.items.isEmpty())
            }
            .disposeOnDestroy()
    }

    /**
     * distinctUntilChanged compares whole cart entities before mapping, so an unchanged cart does
     * not re-send its discounts.
     */
    private fun observeDiscounts() {
        cartInteractor.cartObservable()
            .subscribeOnIo()
            .distinctUntilChanged()
            .map { cart ->
                cart.discounts.map(discountModelMapper::map)
            }
            .observeOnUi()
            .subscribe { discounts ->
                viewState.setDiscounts(discounts)
            }
            .disposeOnDestroy()
    }

    /**
     * Sends the formatted additives price on every cart emission, without deduplication.
     */
    private fun observeAdditivesTotal() {
        cartInteractor.cartObservable()
            .subscribeOnIo()
            .observeOnUi()
            .subscribe { cart ->
                viewState.setAdditivesTotal(cart.additivesPrice.formatCurrencyToRoubles())
            }
            .disposeOnDestroy()
    }

    /**
     * Sets up three separate subscriptions. The first recomputes the total through totalModel for
     * each cart and catalog type pair, and switchMap drops the inner stream of the previous cart.
     */
    private fun observeCartTotal() {
        cartInteractor.cartObservable()
            .subscribeOnIo()
            .observeOnIo()
            .switchMap { cart ->
                catalogInteractor.getCatalogTypeObservable().map { catalogType ->
                    cart.totalModel(catalogType)
                }
            }
            .observeOnUi()
            .subscribe { viewState.setTotal(it) }
            .disposeOnDestroy()

        // Error and Loading both fall back to NoDeliveryPriceShown, so a delivery price appears
        // only after a Success.
        cartInteractor.freeDeliveryInfoObservable()
            .subscribeOnIo()
            .observeOnUi()
            .subscribe { result ->
                when (result) {
                    is Result.Success -> updateFreeDeliveryInfo(freeDeliveryInfo = result.value)
                    is Result.Error -> viewState.setDeliveryInfo(DeliveryInfoModel.NoDeliveryPriceShown)
                    Result.Loading -> viewState.setDeliveryInfo(DeliveryInfoModel.NoDeliveryPriceShown)
                }
            }
            .disposeOnDestroy()

        cartInteractor.pickupDiscountObservable()
            .subscribeOnIo()
            .observeOnUi()
            .subscribe {}
            .disposeOnDestroy()
    }

    /**
     * Pairs each recommended product with how many of it are in the cart, found by id through
     * productCartQuantity, so the suggestion cards show current counts.
     */
    private fun observeRecommendedProducts() {
        cartInteractor.cartObservable()
            .map { cart ->
                cart.recommendedProducts.map { suggestedProductModelMapper(it, cart.productCartQuantity(it.id)) }
            }
            .subscribeOnIo()
            .observeOnUi()
            .subscribe { viewState.setSuggestedProducts(it) }
            .disposeOnDestroy()
    }

    /**
     * A blank coupon counts as no promo; for example, a coupon of only spaces gives promoIsActive
     * false. Each cart emission writes the cart's coupon into the field, replacing any text typed
     * since.
     */
    private fun observePromoCode() {
        cartInteractor.cartObservable()
            .subscribeOnIo()
            .observeOnUi()
            .subscribe { cart ->
                promoIsActive = !cart.coupon.isBlank()
                viewState.setPromoActive(promoIsActive)
                viewState.setPromoCode(cart.coupon)
            }
            .disposeOnDestroy()
    }

    /**
     * Drives the place-order button from three sources. combineLatest emits only after each source
     * has produced a value, and until then doOnSubscribe shows a loading, disabled button with
     * empty text. When the minimum sum is met, or its info failed to load, the button is loading
     * and disabled while an update or refresh runs. If the minimum is not met, an Alert with the
     * required sum replaces the button.
     */
    private fun observePersonsCount() {
        Observable.combineLatest(
            cartInteractor.cartUpdateInProgressObservable(),
            cartInteractor.minCartSumInfoObservable(),
            cartRefreshInProgress,
            { updateInProgress, minCartSumInfo, refreshInProgress ->
                Triple(updateInProgress, refreshInProgress, minCartSumInfo)
            }
        )
            .observeOnUi()
            .doOnSubscribe { setViewButtonState(true, false, "") }
            .subscribe { (cartUpdateInProgressState, cartRefreshState, isFilledMinSumListState) ->
                when (isFilledMinSumListState) {
                    is Result.Success -> {
                        // Any value other than RequiredSumDone counts as below the minimum, and
                        // getMinCartSum supplies the sum shown in the alert.
                        if (isFilledMinSumListState.value is MinCartSumInfoEntity.RequiredSumDone) {
                            setViewButtonState(
                                isLoading = cartUpdateInProgressState || cartRefreshState,
                                isEnabled = !cartUpdateInProgressState && !cartRefreshState,
                                text = resourceManager.getString(R.string.action_cart_place_order)
                            )
                        } else {
                            ButtonStateModel.Alert(
                                resourceManager.getString(
                                    R.string.label_cart_min_sum_not_enough,
                                    getMinCartSum(isFilledMinSumListState.value).formatCurrencyToRoubles()
                                )
                            ).let { state ->
                                viewState.setButtonState(state)
                            }
                        }
                    }
                    is Result.Error -> setViewButtonState(
                        isLoading = cartUpdateInProgressState || cartRefreshState,
                        isEnabled = !cartUpdateInProgressState && !cartRefreshState,
                        text = resourceManager.getString(R.string.action_cart_place_order)
                    )
                    // While the minimum-sum info loads, the spinner always shows, but the button
                    // stays enabled when neither an update nor a refresh is running.
                    Result.Loading -> setViewButtonState(
                        isLoading = true,
                        isEnabled = !cartUpdateInProgressState && !cartRefreshState,
                        text = resourceManager.getString(R.string.action_cart_place_order)
                    )
                }
            }
            .disposeOnDestroy()
    }

    /**
     * Wraps the three values in ButtonStateModel.Button, the variant used for every state except
     * the minimum-sum alert.
     */
    private fun setViewButtonState(isLoading: Boolean, isEnabled: Boolean, text: String) {
        ButtonStateModel.Button(
            isLoading = isLoading,
            isEnabled = isEnabled,
            text = text
        ).let {
            viewState.setButtonState(it)
        }
    }

    /**
     * Returns minPrice for MinCartSumInfo, for example 1500.0, which the alert then formats.
     * RequiredSumDone gives 0.0, but observePersonsCount sends that case to the button branch, so
     * the alert never gets it.
     */
    private fun getMinCartSum(minCartSumInfo: MinCartSumInfoEntity): Double {
        return when (minCartSumInfo) {
            is MinCartSumInfoEntity.MinCartSumInfo -> minCartSumInfo.minPrice
            MinCartSumInfoEntity.RequiredSumDone -> 0.0
        }
    }

    /**
     * Counts only non-empty packages. For example, packages that are empty, filled and filled give
     * a count of 2, so the plural label is formatted with 2; no filled packages give the plain
     * packing label. getQuantityString picks the plural form, and String.format puts the count
     * into it.
     */
    private fun observePackagingState() {
        packagingInteractor.packagesObservable()
            .map { packaging ->
                val packages = packaging.packages.filter { it.isNotEmpty() }
                val count = packages.size

                if (count == 0) {
                    resourceManager.getString(R.string.label_cart_packing)
                } else {
                    val title = resourceManager.getQuantityString(R.plurals.label_cart_packages_count, count)
                    String.format(title, count)
                }
            }
            .subscribeOnIo()
            .observeOnUi()
            .subscribe { viewState.setPackagesLabel(it) }
            .disposeOnDestroy()
    }

    /**
     * Delivery with free delivery reached shows the free-delivery label in the price slot and no
     * helper. Otherwise the helper says how much is left and the price is the fee; for example,
     * priceLeft 300.0 and deliveryPrice 199.0 give a helper with the formatted 300.0 and a price
     * of the formatted 199.0. NoFreeDelivery shows only the fee, and NoDelivery hides the price.
     */
    private fun updateFreeDeliveryInfo(freeDeliveryInfo: FreeDeliveryInfoEntity) {
        when (freeDeliveryInfo) {
            is FreeDeliveryInfoEntity.Delivery -> {
                // The destructured pair is the helper text, which may be null, and the price text.
                val (helper, price) = if (freeDeliveryInfo.freeDeliveryAvailable) {
                    null to resourceManager.getString(R.string.label_cart_free_delivery)
                } else {
                    val priceLeftText = freeDeliveryInfo.priceLeft.formatCurrencyToRoubles()

                    resourceManager.getString(
                        R.string.label_cart_widget_price_until_free_delivery_left,
                        priceLeftText
                    ) to freeDeliveryInfo.deliveryPrice.formatCurrencyToRoubles()
                }

                viewState.setDeliveryInfo(
                    DeliveryInfoModel.DeliveryRequired(
                        helper = helper,
                        price = price
                    )
                )
            }

            FreeDeliveryInfoEntity.NoDelivery -> {
                viewState.setDeliveryInfo(DeliveryInfoModel.NoDeliveryPriceShown)
            }

            is FreeDeliveryInfoEntity.NoFreeDelivery -> {
                viewState.setDeliveryInfo(
                    DeliveryInfoModel.DeliveryRequired(
                        helper = null,
                        price = freeDeliveryInfo.deliveryPrice.formatCurrencyToRoubles()
                    )
                )
            }
        }
    }

    /**
     * Fetches a fresh cart before checkout so that stop-listed products are known. If there are
     * none, it navigates with the default sauces check. Otherwise it stores the items for the
     * dialog's delete actions and opens the stop-list dialog. On error it reports through
     * errorHandler and does not navigate.
     */
    private fun checkUnavailableProductsAndProceed() {
        cartInteractor.refreshCart()
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showStopListCheckProgress(true) }
            .doFinally { viewState.showStopListCheckProgress(false) }
            .subscribe(
                { cartEntity ->
                    val unavailableFromBackend = cartEntity.unavailableProducts

                    if (unavailableFromBackend.isEmpty()) {
                        navigateToPlaceOrder()
                    } else {
                        // Clearing before addAll keeps items from an earlier check out of the new
                        // list.
                        unavailableItems.clear()
                        unavailableItems.addAll(unavailableFromBackend)

                        // canPlaceOrder is true when only some items are stop-listed. For example, 1
                        // of 3 unavailable gives true, and 3 of 3 gives false.
                        viewState.showStopListDialog(
                            StopListedCartModel(
                                canPlaceOrder = unavailableFromBackend.size < cartEntity.items.size,
                                unavailableProducts = unavailableFromBackend.map(stopListProductModelMapper::map)
                            )
                        )
                    }
                },
                { error ->
                    errorHandler.proceed(error) { message -> messageNotifier.send(message) }
                }
            )
            .disposeOnDestroy()
    }

    /**
     * Reads the cart synchronously from the repository rather than from the streams. The sauces
     * reminder is shown instead of navigating only when shouldCheckSauces is true and the cart
     * predicate holds.
     */
    private fun navigateToPlaceOrder(shouldCheckSauces: Boolean = true) {
        val cart = tkyCartRepository.getCart()

        if (shouldCheckSauces && cart.getShouldShowSaucesReminderModal()) {
            viewState.showSaucesReminderModal()
        } else {
            router.navigateTo(PlaceOrderFlowScreen)
        }
    }

    /**
     * Whether the sauces reminder modal should be shown.
     *
     * Shown if:
     * - cart has additives
     * - cart does not have any additives
     * - cart does not have any sauces
     */
    private fun CartEntity.getShouldShowSaucesReminderModal(): Boolean {
        // Gives true only when the additives list is non-empty and neither hasAnyAdditives nor
        // hasAnySauces is set; an empty additives list always gives false.
        if (additives.isEmpty()) return false
        if (hasAnyAdditives || hasAnySauces) return false

        return true
    }
}
