/*
 * Drives the checkout screen. On first attach it sets the default chopsticks state and runs the
 * init use case. Once init succeeds, it opens long-lived Rx subscriptions that push order details,
 * recalculated totals, bonus-slider state, profile data and address data to the view. Input
 * handlers mostly write into PlaceOrderInteractor, DeliveryAddressStateRepository or the cart, and
 * the streams those feed redraw the view, not the handlers. CalculateOrderUseCase results drive
 * the totals block, the bonus slider and handleCalculateError. Placing an order chains a profile
 * update, an analytics cart snapshot and the place-order call, then hands navigation to
 * PlaceOrderCoordinator.
 */
package co.jalrovex.tokyo.cart.presentation.placeorder

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnIo
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.formatCurrencyToRoubles
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.InputError
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.domain.entities.DeliveryTimeEntity
import co.jalrovex.tokyo.cart.domain.entities.OrderCalculateResultEntity
import co.jalrovex.tokyo.cart.domain.entities.PlaceOrderResultEntity
import co.jalrovex.tokyo.cart.domain.error.CartContainsUnavailableGifts
import co.jalrovex.tokyo.cart.domain.error.CartContainsUnavailablePositions
import co.jalrovex.tokyo.cart.domain.error.InvalidChopsticksState
import co.jalrovex.tokyo.cart.domain.error.RequiredInfoNotSelected
import co.jalrovex.tokyo.cart.domain.interactor.PlaceOrderInteractor
import co.jalrovex.tokyo.cart.domain.repository.DeliveryAddressStateRepository
import co.jalrovex.tokyo.cart.domain.usecase.CalculateOrderUseCase
import co.jalrovex.tokyo.cart.domain.usecase.GetDiscountSizeForCurrentOrderTypeUseCase
import co.jalrovex.tokyo.cart.domain.usecase.PlaceOrderInitUseCase
import co.jalrovex.tokyo.cart.domain.usecase.PlaceOrderUseCase
import co.jalrovex.tokyo.cart.domain.usecase.UpdateNearestDeliveryTimeUseCase
import co.jalrovex.tokyo.cart.domain.usecase.UpdateProfileInfoFromPlaceOrderUseCase
import co.jalrovex.tokyo.cart.navigation.screens.PaymentTypeSelectionScreen
import co.jalrovex.tokyo.cart.navigation.screens.TimeSelectionScreen
import co.jalrovex.tokyo.cart.presentation.mapper.DiscountModelMapper
import co.jalrovex.tokyo.cart.presentation.mapper.PaymentTypeCardFormatter
import co.jalrovex.tokyo.cart.presentation.mapper.PlaceOrderDeliveryTimeFormatter
import co.jalrovex.tokyo.cart.presentation.models.placeorder.DeliveryAddressModel
import co.jalrovex.tokyo.cart.presentation.models.placeorder.PlaceOrderCardModel
import co.jalrovex.tokyo.cart.presentation.models.placeorder.PlaceOrderModel
import co.jalrovex.tokyo.cart.presentation.models.placeorder.TotalResultModel
import co.jalrovex.tokyo.cart_core.domain.entities.CartItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.ChopsticksState
import co.jalrovex.tokyo.cart_core.domain.entities.PlaceOrderPaymentType
import co.jalrovex.tokyo.cart_core.domain.entities.TkyCartModification
import co.jalrovex.tokyo.cart_core.domain.interactor.TkyCartInteractor
import co.jalrovex.tokyo.cart_core.navigation.PlaceOrderCoordinator
import co.jalrovex.tokyo.cart_core.presentation.mapper.StopListProductModelMapper
import co.jalrovex.tokyo.cart_core.presentation.models.StopListedCartModel
import co.jalrovex.tokyo.catalog_analytics.PlaceOrderAnalyticsInteractor
import co.jalrovex.tokyo.delivery_address.domain.DeliveryAddressRepository
import co.jalrovex.tokyo.delivery_address.domain.entities.DeliveryAddressEntity
import co.jalrovex.tokyo.delivery_address.navigation.screens.NewShortDeliveryAddressScreen
import co.jalrovex.tokyo.delivery_address.presentation.mapper.DeliveryAddressAdditionalInfoFormatter
import co.jalrovex.tokyo.restaurants_core.navigation.RestaurantsScreenFactory
import co.jalrovex.tokyo.settings.domain.repository.SettingsRepository
import co.jalrovex.tokyo.utils.Optional
import co.jalrovex.tokyo.utils.domain.entities.OrderType
import co.jalrovex.tokyo.utils.domain.entities.Result
import co.jalrovex.tokyo.utils.domain.error.TooBig
import co.jalrovex.tokyo.utils.formatBonusPoints

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Presenter for PlaceOrderView whose collaborators all arrive through constructor injection. It
 * keeps a small amount of mutable screen state: the calculation subscription, the stop-listed
 * items, the first-calculation flag and the last totals model.
 */
class PlaceOrderPresenter @Inject internal constructor(
    private val router: FlowRouter,

    private val placeOrderInteractor: PlaceOrderInteractor,
    private val placeOrderInitUseCase: PlaceOrderInitUseCase,
    private val placeOrderUseCase: PlaceOrderUseCase,
    private val calculateOrderUseCase: CalculateOrderUseCase,

    private val deliveryAddressAdditionalInfoFormatter: DeliveryAddressAdditionalInfoFormatter,
    private val restaurantsScreenFactory: RestaurantsScreenFactory,
    private val paymentTypeCardFormatter: PaymentTypeCardFormatter,
    private val placeOrderDeliveryTimeFormatter: PlaceOrderDeliveryTimeFormatter,
    private val errorHandler: ErrorHandler,
    private val resourceManager: ResourceManager,
    private val messageNotifier: SystemMessageNotifier,
    private val placeOrderCoordinator: PlaceOrderCoordinator,
    private val updateNearestDeliveryTimeUseCase: UpdateNearestDeliveryTimeUseCase,
    private val deliveryAddressRepository: DeliveryAddressRepository,
    private val stopListProductModelMapper: StopListProductModelMapper,
    private val discountModelMapper: DiscountModelMapper,
    private val cartInteractor: TkyCartInteractor,
    private val placeOrderAnalyticsInteractor: PlaceOrderAnalyticsInteractor,
    private val updateProfileInfoFromPlaceOrderUseCase: UpdateProfileInfoFromPlaceOrderUseCase,
    private val deliveryAddressStateRepository: DeliveryAddressStateRepository,
    private val getDiscountSizeForCurrentOrderTypeUseCase: GetDiscountSizeForCurrentOrderTypeUseCase,
    private val settingsRepository: SettingsRepository
) : BasePresenter<PlaceOrderView>() {

    // Holds the calculation subscription so observeOrderCalculateState can dispose the old one
    // before opening a new one. It is not passed to disposeOnDestroy, so onDestroy disposes it by
    // hand.
    private var calculateOrderDisposable: Disposable? = null
    // Holds the in-flight address-list lookup, so a repeated tap on the address row cancels the
    // earlier lookup instead of reacting twice.
    private var deliveryAddressClickDisposable: Disposable? = null
    // Holds the latest chopsticks update, so a burst of person-count changes leaves only the
    // newest one subscribed.
    private var numberOfPersonsUpdateDisposable: Disposable? = null

    // Cart items from the last non-empty CartContainsUnavailablePositions error. Both delete
    // handlers set these items' amounts to zero. An error with an empty list leaves the stored
    // items untouched.
    private val unavailableItems = mutableListOf<CartItemEntity>()
    // Stays true until the first Success calculation result, which preselects the full spendable
    // bonus amount. Later results keep whatever selection the user has made.
    private var firstCalculate = true
    // The last totals model shown. The custom setter pushes a value to the view only when it
    // differs by equals from the current one, so identical recalculations do not redraw the block.
    private var totalResult = TotalResultModel()
        set(value) {
            if (field != value) {
                field = value
                viewState.showTotalResultBlock(value)
            }
        }

    // Sets the default chopsticks state before any subscription starts. Order details, the persons
    // count and the maximum persons count are observed right away. Streams that need initialised
    // order data wait until getInitialPlaceOrderInfo succeeds.
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        cartInteractor.setDefaultChopsticksState()
        getInitialPlaceOrderInfo()

        observePlaceOrderDetails()
        observePersonsCount()
        fetchMaxNumberOfPersons()
    }

    // The two field-held subscriptions are never passed to disposeOnDestroy, so they are disposed
    // here before the base class tears down.
    override fun onDestroy() {
        deliveryAddressClickDisposable?.dispose()
        calculateOrderDisposable?.dispose()
        super.onDestroy()
    }

    // Maps tab index to order type: 0 means delivery, and every other index, including
    // out-of-range values, means pickup. The new type makes observePlaceOrderDetails switch to the
    // matching details stream.
    fun onOrderTypeTabChanged(tab: Int) {
        placeOrderInteractor.setOrderType(
            when (tab) {
                0 -> OrderType.DELIVERY
                else -> OrderType.PICKUP
            }
        )
    }

    fun onDeliveryTimeClicked() {
        router.navigateTo(TimeSelectionScreen)
    }

    fun onPaymentTypeClicked() {
        router.navigateTo(PaymentTypeSelectionScreen)
    }

    fun onTakeOrderToCarCheckedChanged(checked: Boolean) {
        placeOrderInteractor.setTakeOrderToCar(checked)
    }

    // Builds a chopsticks state that carries the count either way. For example, count 3 with
    // needChopsticks false gives NotSelected(3). Failures are shown in the calculate-error area.
    fun onPersonCountChanged(count: Int, needChopsticks: Boolean) {
        val chopsticksState = if (needChopsticks) {
            ChopsticksState.Selected(count)
        } else {
            ChopsticksState.NotSelected(count)
        }
        // Disposing the previous update means only the newest count's completion or error reaches
        // the view when the user changes the count quickly.
        numberOfPersonsUpdateDisposable?.dispose()
        numberOfPersonsUpdateDisposable = cartInteractor
            .setChopsticksState(chopsticksState)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe({}, {
                errorHandler.proceed(it) { message ->
                    viewState.showCalculateError(message)
                }
            })
            .also { it.disposeOnDestroy() }
    }

    fun onDontCallCheckedChanged(checked: Boolean) {
        placeOrderInteractor.setDontCallFlag(checked)
    }

    fun onCarClicked() {
        viewState.showCarPickerModal()
    }

    fun onPickupAddressClicked() {
        router.navigateTo(restaurantsScreenFactory.getRestaurantSelectionScreen(true))
    }

    // Branches on the saved addresses returned by addressList(false). With zero or one address the
    // user goes straight to the new-address screen; with two or more a picker modal opens. Lookup
    // errors are shown in the calculate-error area.
    fun onDeliveryAddressClicked() {
        // Cancels a lookup still running from an earlier tap, so only the latest tap navigates or
        // opens the picker.
        deliveryAddressClickDisposable?.dispose()

        deliveryAddressClickDisposable = deliveryAddressRepository
            .addressList(false)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { addressList ->
                    if (addressList.size <= 1) {
                        router.navigateTo(NewShortDeliveryAddressScreen)
                    } else {
                        viewState.showDeliveryAddressPickerModal()
                    }
                },
                {
                    errorHandler.proceed(it) { message ->
                        viewState.showCalculateError(message)
                    }
                }
            )
    }

    // Runs three steps in order: save profile fields entered on this screen, record the current
    // cart items for analytics, then place the order. In the last step placeOrder is zipped with a
    // single read of the selected payment type, and that type becomes null in the result when none
    // is selected. Progress is switched on when the chain is subscribed and off in doFinally,
    // which covers success, error and disposal.
    fun onPlaceOrderClicked(
        comment: String?,
        carPlateNumber: String?,
        carColor: String?,
        carModel: String?
    ) {
        // Each step starts only after the previous Completable completes. A failed profile update
        // therefore skips the analytics snapshot and the order call, and goes straight to
        // handlePlaceOrderError.
        updateProfileInfoFromPlaceOrderUseCase()
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showCreateOrderProgress(true) }
            .observeOnIo()
            .andThen(
                cartInteractor.cartObservable().firstOrError().flatMapCompletable { cart ->
                    Completable.fromAction { placeOrderAnalyticsInteractor.setCartItems(cart.items) }
                }
            )
            .andThen(
                Single.zip(
                    placeOrderUseCase.placeOrder(
                        comment, carPlateNumber, carColor, carModel,
                        "tokyo://payment.redirect/success", "tokyo://payment.redirect/failure"
                    ),
                    placeOrderInteractor.paymentTypeObservable.firstOrError()
                ) { paymentStatus, paymentType ->
                    PlaceOrderResultEntity(paymentStatus, paymentType.orElseGet { null })
                }
            )
            .observeOnUi()
            .doFinally { viewState.showCreateOrderProgress(false) }
            .subscribe(
                { entity ->
                    placeOrderAnalyticsInteractor.logPlaceOrder()
                    // Analytics logs every successful placement before this branch. A null payment
                    // page URL finishes through onPlaceOrderSuccess; otherwise the coordinator
                    // receives the URL through onPlaceOrderPaymentRequired.
                    if (entity.response.paymentPageUrl == null) {
                        placeOrderCoordinator.onPlaceOrderSuccess()
                    } else {
                        placeOrderCoordinator.onPlaceOrderPaymentRequired(entity.response.paymentPageUrl)
                    }
                },
                { handlePlaceOrderError(it) }
            ).disposeOnDestroy()
    }

    // Stores the switch state, then redraws the slider from the interactor's current available and
    // selected points. The final enabled argument is always true here, while the calculation path
    // passes true only when points are available.
    fun onBonusPointsSwitchChanged(enabled: Boolean) {
        placeOrderInteractor.setBonusPointSwitchState(enabled)
        viewState.setBonusSliderState(
            placeOrderInteractor.availableBonusPoints,
            buildAvailableBonusPointsValues(placeOrderInteractor.availableBonusPoints),
            placeOrderInteractor.selectedBonusPoints.transformSelectedBonusPointsToInt(
                placeOrderInteractor.availableBonusPoints
            ),
            enabled,
            true
        )
    }

    // Updates only the interactor; the slider is not redrawn from here.
    fun onBonusPointsChanged(points: Double) {
        placeOrderInteractor.setBonusPoints(points)
    }

    // Reruns the whole init sequence. On success it subscribes the dependent observers again and
    // restarts the calculation subscription.
    fun onRetryClicked() {
        getInitialPlaceOrderInfo()
    }

    // Sets every stored unavailable item's amount to zero. Once the cart accepts the change, it
    // restarts the calculation subscription so totals reflect the trimmed cart.
    fun onDeleteAndResumeClicked() {
        cartInteractor.applyModificationsWithResult(unavailableItems.map { TkyCartModification.SetAmount(0, it) })
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { observeOrderCalculateState() },
                { errorHandler.proceed(it) { message -> viewState.showCalculateError(message) } }
            )
            .disposeOnDestroy()
    }

    // Restarts the calculation subscription; observeOrderCalculateState disposes the previous one
    // first.
    fun onPromoRemoved() {
        observeOrderCalculateState()
    }

    // Performs the same zero-amount removal as onDeleteAndResumeClicked, but shows calculation
    // progress while it runs and returns to the menu through the coordinator instead of
    // recalculating.
    fun onDeleteAndExitClicked() {
        cartInteractor.applyModificationsWithResult(unavailableItems.map { TkyCartModification.SetAmount(0, it) })
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showCalculateInProgress() }
            .subscribe(
                { placeOrderCoordinator.onBackToMenu() },
                { errorHandler.proceed(it) { message -> viewState.showCalculateError(message) } }
            )
            .disposeOnDestroy()
    }

    fun onBackPressed() {
        router.exit()
    }

    // Each profile handler passes a single field: name positionally, birthday and email as named
    // arguments.
    fun onNameChanged(name: String) {
        placeOrderInteractor.setRequiredProfileInfo(name)
    }

    fun onBirthdayChanged(birthday: String) {
        placeOrderInteractor.setRequiredProfileInfo(birthday = birthday)
    }

    fun onEmailChanged(email: String) {
        placeOrderInteractor.setRequiredProfileInfo(email = email)
    }

    // Address detail edits go into DeliveryAddressStateRepository, and its
    // requiredAddressInfoObservable feeds them back to the view through observeAddressDetails.
    fun onPrivateHouseCheckboxChanged(checked: Boolean) {
        deliveryAddressStateRepository.setAddressInfo(isPrivateHouse = checked)
    }

    fun onEntranceChanged(entrance: String) {
        deliveryAddressStateRepository.setAddressInfo(entrance = entrance)
    }

    fun onFloorChanged(floor: String) {
        deliveryAddressStateRepository.setAddressInfo(floor = floor)
    }

    fun onApartmentChanged(apartment: String) {
        deliveryAddressStateRepository.setAddressInfo(apartment = apartment)
    }

    // Flips the expanded flag through the totalResult setter. The copied model always differs in
    // that flag, so the block is always redrawn.
    fun onDiscountSumClicked() {
        val isDiscountExpanded = totalResult.discountsExpanded
        totalResult = totalResult.copy(
            discountsExpanded = !isDiscountExpanded
        )
    }

    // Shows loading when subscribed. Completion reaches the subscriber 400 ms after init finishes,
    // and errors show the full-screen error that onRetryClicked can recover from.
    private fun getInitialPlaceOrderInfo() {
        placeOrderInitUseCase
            .initPlaceOrder()
            .delay(400, TimeUnit.MILLISECONDS)
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showLoading() }
            .subscribe(
                {
                    // Everything started here depends on initialised order data, so none of it
                    // runs until init completes.
                    viewState.showContent()
                    observeOrderCalculateState()
                    subscribeForSoonDeliveryTimeUpdates()
                    subscribeForSoonPickupTimeUpdates()
                    loadAddressList()
                    observeBonusPointsSwitchState()
                    observeProfileNeedUpdate()
                    observeProfileData()
                    observeAddressDetails()
                    observeDiscountSize()
                },
                { errorHandler.proceed(it) { message -> viewState.showError(message) } }
            ).disposeOnDestroy()
    }

    // throttleLatest passes at most one value per 300 ms while still delivering the last one, and
    // distinctUntilChanged drops repeats of the same address info.
    private fun observeAddressDetails() {
        deliveryAddressStateRepository.requiredAddressInfoObservable
            .throttleLatest(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOnIo()
            .observeOnUi()
            .subscribe { addressModel -> viewState.setAddressAdditionalInfo(addressModel) }
            .disposeOnDestroy()
    }

    // Errors are swallowed, so the switch keeps its last rendered state if the stream fails.
    private fun observeBonusPointsSwitchState() {
        placeOrderInteractor.selectedBonusPointsSwitchStateObservable
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { enabled -> viewState.setBonusPointsSwitchState(enabled) },
                {}
            ).disposeOnDestroy()
    }

    // Every chopsticks state emitted by the cart is rendered. There is no subscribeOnIo here, so
    // subscription happens on the caller's thread.
    private fun observePersonsCount() {
        cartInteractor.chopsticksStateObservable
            .observeOnUi()
            .subscribe {
                viewState.setChopsticksState(it)
            }
            .disposeOnDestroy()
    }

    // switchMap drops the previous order type's combined stream whenever the type changes, so
    // stale pickup emissions cannot overwrite a delivery render. Each switch also records the type
    // for analytics.
    private fun observePlaceOrderDetails() {
        placeOrderInteractor.selectedOrderTypeObservable
            .switchMap { orderType ->
                placeOrderAnalyticsInteractor.setOrderType(orderType)
                if (orderType == OrderType.DELIVERY) {
                    deliveryOrderDetailsObservableFactory()
                } else {
                    pickupOrderDetailsObservableFactory()
                }
            }
            .subscribeOnIo()
            .observeOnUi()
            .subscribe { viewState.renderPlaceOrderState(it) }
            .disposeOnDestroy()
    }

    // Only one calculation subscription exists at a time. Stream errors are ignored, because
    // failures arrive as Result.Error values rather than as terminal errors.
    private fun observeOrderCalculateState() {
        calculateOrderDisposable?.dispose()
        calculateOrderDisposable = calculateOrderUseCase
            .orderCalculateObservable()
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { orderCalculateResult ->
                    when (orderCalculateResult) {
                        is Result.Success -> {
                            orderCalculateResult.value.apply {
                                // result and error come from the Success value. Analytics and the
                                // bonus updates below run even when error is set.
                                val orderResult = result

                                placeOrderAnalyticsInteractor.setOrderSum(orderResult.totalPrice)
                                placeOrderAnalyticsInteractor.setRestaurantId(orderResult.restaurantId)

                                // A Success can still carry an error. In that case the error is
                                // shown, and the totals block keeps its previous model.
                                if (error != null) {
                                    handleCalculateError(error)
                                } else {
                                    viewState.showCalculateSuccess(
                                        orderResult.priceToPay.formatCurrencyToRoubles()
                                    )
                                    // Assigning through the setter redraws the totals block only
                                    // when the new model differs.
                                    totalResult = createTotalResultModel(orderCalculateResult.value.result)
                                }

                                // Available points are stored first, so the transform below
                                // compares the selection against this result's maximum.
                                placeOrderInteractor.setAvailableBonusPoints(orderResult.availableBonusPointsToSpend)
                                // The first Success selects the full spendable amount; for
                                // example, 150.5 available means 150.5 is selected.
                                if (firstCalculate) {
                                    placeOrderInteractor.setBonusPoints(
                                        orderResult.availableBonusPointsToSpend
                                    )
                                    firstCalculate = false
                                }

                                // The slider receives the maximum, its stop values, the selected
                                // position as an index into those stops, the switch state, and an
                                // enabled flag that is true only when the maximum is above zero.
                                viewState.setBonusSliderState(
                                    orderResult.availableBonusPointsToSpend,
                                    buildAvailableBonusPointsValues(
                                        orderResult.availableBonusPointsToSpend
                                    ),
                                    placeOrderInteractor.selectedBonusPoints
                                        .transformSelectedBonusPointsToInt(
                                            placeOrderInteractor.availableBonusPoints
                                        ),
                                    placeOrderInteractor.bonusPointsSwitchState,
                                    orderResult.availableBonusPointsToSpend > 0
                                )
                            }
                        }
                        is Result.Error -> {
                            // Any calculation error zeroes and disables the slider, turns bonus
                            // spending off, hides the totals block and then routes the error.
                            viewState.setBonusSliderState(
                                0.0,
                                buildAvailableBonusPointsValues(0.0),
                                0,
                                false,
                                false
                            )
                            placeOrderInteractor.setBonusPointSwitchState(false)
                            viewState.hideTotalResultBlock()
                            // Reads back the switch state that was set to false just above, so the
                            // view matches the interactor.
                            viewState.setBonusPointsSwitchState(placeOrderInteractor.bonusPointsSwitchState)
                            handleCalculateError(orderCalculateResult.error)
                        }
                        Result.Loading -> {
                            // Shows the in-progress state until the next Success or Error result.
                            viewState.showCalculateInProgress()
                        }
                    }
                },
                {}
            )
    }

    // The total shows the undiscounted price and keeps the current expanded flag. A null or zero
    // bonus spend hides that line by leaving it null. A null or zero product discount shows a
    // formatted zero, and a positive one gets a leading minus, so 200.0 becomes "- " plus the
    // formatted 200.
    private fun createTotalResultModel(
        result: OrderCalculateResultEntity
    ): TotalResultModel {
        return TotalResultModel(
            discounts = result.discounts.map(discountModelMapper::map),
            totalPrice = result.undiscountedPrice.formatCurrencyToRoubles(),
            bonusPointsToSpend = result.bonusPointsToSpend?.takeIf { it != 0.0 }?.let { bonuses ->
                "- ${formatBonusPoints(bonuses)}"
            },
            discountsExpanded = totalResult.discountsExpanded,
            discountSum = result.discountProducts?.takeIf { it != 0.0 }?.let { discounts ->
                "- ${discounts.formatCurrencyToRoubles()}"
            } ?: 0.0.formatCurrencyToRoubles(),
            deliveryPrice = if (result.deliveryPrice == 0.0) {
                // A delivery price of exactly 0.0 shows the free-delivery label instead of an
                // amount.
                resourceManager.getString(R.string.label_cart_free_delivery)
            } else {
                result.deliveryPrice.formatCurrencyToRoubles()
            }
        )
    }

    // Produces slider stops: every whole number from 0 up to the floor of maxPoints, plus
    // maxPoints itself when it has a fraction. For example, 3.5 gives 0, 1, 2, 3, 3.5 and 3.0
    // gives 0, 1, 2, 3. Zero yields two zero stops rather than one.
    private fun buildAvailableBonusPointsValues(maxPoints: Double) =
        if (maxPoints == 0.0) {
            doubleArrayOf(0.0, 0.0)
        } else {
            doubleArrayOf(
                *(0..maxPoints.toInt()).map { it.toDouble() }.toDoubleArray(),
                *(if (maxPoints.toInt() < maxPoints) doubleArrayOf(maxPoints) else doubleArrayOf())
            )
        }

    // Emitted values are ignored and only errors reach the view. No schedulers are applied here,
    // so the use case's own threading applies.
    private fun subscribeForSoonDeliveryTimeUpdates() {
        updateNearestDeliveryTimeUseCase.updateNearestDeliveryTimeObservable()
            .subscribe({}, {
                errorHandler.proceed(it) { message -> viewState.showCalculateError(message) }
            })
            .disposeOnDestroy()
    }

    // Works the same way as the delivery-time subscription, but for the nearest pickup time.
    private fun subscribeForSoonPickupTimeUpdates() {
        updateNearestDeliveryTimeUseCase.updateNearestPickupTimeObservable()
            .subscribe({}, {
                errorHandler.proceed(it) { message -> viewState.showCalculateError(message) }
            })
            .disposeOnDestroy()
    }

    // Conditions are checked in order and the first match wins. For example, an InputError that
    // has both delivery_time and email shows only the delivery-time message. Person-count errors
    // use the variant of the error view that has a button.
    private fun handleCalculateError(error: Throwable) {
        when {
            error is RequiredInfoNotSelected -> {
                viewState.showCalculateError(
                    resourceManager.getString(R.string.label_place_order_fill_all_necessary_info)
                )
            }
            error is InputError && error.has("delivery_time") -> {
                viewState.showCalculateError(
                    resourceManager.getString(
                        R.string.error_place_order_selected_delivery_time_not_actual
                    )
                )
            }
            error is InputError && error.has("email") -> {
                viewState.showCalculateError(
                    resourceManager.getString(R.string.error_payment_type_selection_email)
                )
            }
            error is InputError && error.has("person_count") -> {
                viewState.showCalculateErrorButton(
                    resourceManager.getString(R.string.error_person_count_not_selected)
                )
            }
            // When the requested bonus amount is reported too big, the selection resets to 0.0 and
            // the slider resets, with no message shown.
            error is TooBig && error.key == "bonus_points_to_spend" -> {
                placeOrderInteractor.setBonusPoints(0.0)
                viewState.resetBonusSlider()
            }
            // An empty positions list skips the dialog and keeps the previously stored items. The
            // error still goes through errorHandler in both cases.
            error is CartContainsUnavailablePositions -> {
                if (error.positions.isNotEmpty()) {
                    unavailableItems.clear()
                    unavailableItems.addAll(error.positions)

                    viewState.showStopListDialog(
                        StopListedCartModel(
                            canPlaceOrder = true,
                            unavailableProducts = error.positions.map { stopListProductModelMapper.map(it) }
                        )
                    )
                }
                errorHandler.proceed(error) { message ->
                    viewState.showCalculateError(
                        message
                    )
                }
            }
            // Shows the exception's own message directly instead of going through errorHandler,
            // then opens the unavailable-gift dialog.
            error is CartContainsUnavailableGifts -> {
                viewState.showCalculateError(error.message)
                viewState.showUnavailablePresentDialog()
            }
            else -> {
                errorHandler.proceed(error) { message ->
                    viewState.showCalculateError(
                        message
                    )
                }
            }
        }
    }

    // Place-order failures surface as system messages, not in the calculate-error area. A
    // RequiredInfoNotSelected without car info falls through to the generic branch.
    private fun handlePlaceOrderError(error: Throwable) {
        when {
            error is RequiredInfoNotSelected && error.has("car") -> {
                messageNotifier.error(
                    resourceManager.getString(R.string.error_place_order_car_info_required)
                )
            }
            // Resets chopsticks to None without any message, and errors from that reset are
            // dropped by onErrorComplete.
            error is InvalidChopsticksState -> {
                cartInteractor.setChopsticksState(ChopsticksState.None)
                    .subscribeOnIo()
                    .observeOnUi()
                    .onErrorComplete()
                    .subscribe()
                    .disposeOnDestroy()
            }
            else ->
                errorHandler.proceed(error) { message ->
                    messageNotifier.error(message)
                }
        }
    }

    // combineLatest emits nothing until all five inputs have emitted once, then emits again
    // whenever any of them changes. An absent address becomes a null deliveryAddress.
    private fun deliveryOrderDetailsObservableFactory(): Observable<PlaceOrderModel.Delivery> {
        return Observable.combineLatest(
            placeOrderInteractor.selectedDeliveryAddressObservable,
            placeOrderInteractor.dontCallFlagObservable,
            paymentTypeCardObservableFactory(),
            deliveryTimeObservableFactory(OrderType.DELIVERY),
            placeOrderInteractor.enableDontCallToConfirmOptionObservable,
            Function5<Optional<DeliveryAddressEntity>, Boolean, PlaceOrderCardModel, PlaceOrderCardModel, Boolean, PlaceOrderModel.Delivery> { addressOptional, dontCall, paymentType, deliveryTime, dontCallOption ->
                val address = addressOptional
                    .orElseGet { null }
                    ?.let { formatDeliveryAddress(it) }

                PlaceOrderModel.Delivery(
                    dontCall = dontCall,
                    deliveryAddress = address,
                    deliveryTime = deliveryTime,
                    paymentType = paymentType,
                    enableDontCallToConfirmOption = dontCallOption
                )
            }
        )
    }

    // Uses the full form only when the required fields are filled or the address is a private
    // house; a null isPrivateHouse counts as false. Otherwise only the formatted address line is
    // shown.
    private fun formatDeliveryAddress(
        it: DeliveryAddressEntity
    ): DeliveryAddressModel {
        val additionalInfo = deliveryAddressAdditionalInfoFormatter.format(
            entry = it.entry,
            floor = it.floor,
            apartment = it.apartment
        )

        return if (it.requiredFieldsFilled || it.isPrivateHouse == true) {
            DeliveryAddressModel.FullAddress(
                address = it.formattedAddress,
                additionalInfo = additionalInfo,
                comment = it.additionalInfo
            )
        } else {
            DeliveryAddressModel.ShortAddress(it.formattedAddress)
        }
    }

    // Combines six inputs the same way as the delivery variant, with takeOrderToCar first set to
    // false. The trailing switchMap replaces that flag with each takeOrderToCarFlagObservable
    // value, and every new combined model restarts the flag subscription.
    private fun pickupOrderDetailsObservableFactory(): Observable<PlaceOrderModel.Pickup> {
        return Observable.combineLatest(
            placeOrderInteractor.selectedPickupRestaurantObservable,
            placeOrderInteractor.dontCallFlagObservable,
            placeOrderInteractor.selectedCarObservable,
            paymentTypeCardObservableFactory(),
            deliveryTimeObservableFactory(OrderType.PICKUP),
            placeOrderInteractor.enableDontCallToConfirmOptionObservable
        ) { restaurantOptional, dontCall, carOptional, paymentType, deliveryTime, dontCallOption ->
            val restaurant = restaurantOptional.orElseGet { null }
            // With no restaurant selected, the pickup card is null and supportsTakeToCar evaluates
            // to false.
            val store = restaurant?.let { PlaceOrderCardModel(it.name, it.address) }

            val car = carOptional
                .orElseGet { null }
                ?.let {
                    // The plate number becomes the title. The description joins model and colour
                    // with ", ", skipping nulls, so both null gives an empty string.
                    PlaceOrderCardModel(
                        title = it.number,
                        description = listOfNotNull(it.model, it.color).joinToString(", ")
                    )
                }

            PlaceOrderModel.Pickup(
                pickupAddress = store,
                dontCall = dontCall,
                selectedCar = car,
                pickupTime = deliveryTime,
                paymentType = paymentType,
                takeOrderToCar = false,
                supportsTakeToCar = restaurant?.supportsTakeToCar == true,
                enableDontCallToConfirmOption = dontCallOption
            )
        }.switchMap { pickupModel ->
            placeOrderInteractor.takeOrderToCarFlagObservable.map { takeOrderToCar ->
                pickupModel.copy(takeOrderToCar = takeOrderToCar)
            }
        }
    }

    // Each combination sends a selected payment method to analytics as a side effect, then formats
    // the card. Absent type or change amount are passed as null.
    private fun paymentTypeCardObservableFactory(): Observable<PlaceOrderCardModel> {
        return Observable.combineLatest(
            placeOrderInteractor.paymentTypeObservable,
            placeOrderInteractor.changeFromObservable,
            BiFunction<Optional<PlaceOrderPaymentType>, Optional<Double>, PlaceOrderCardModel> { paymentType, changeFrom ->
                paymentType
                    .orElseGet { null }
                    ?.let { placeOrderAnalyticsInteractor.setPaymentMethod(it) }

                paymentTypeCardFormatter.format(
                    paymentType = paymentType.orElseGet { null },
                    changeFrom = changeFrom.orElseGet { null }
                )
            }
        )
    }

    // Selects the pickup or the delivery time stream by order type. Each emission records for
    // analytics whether the choice is the Nearest option, with an absent value counting as not
    // nearest, then formats it for that order type.
    private fun deliveryTimeObservableFactory(
        orderType: OrderType
    ): Observable<PlaceOrderCardModel> {
        val observable = if (orderType == OrderType.PICKUP) {
            placeOrderInteractor.selectedPickupTimeObservable
        } else {
            placeOrderInteractor.selectedDeliveryTimeObservable
        }

        return observable
            .doOnNext { optional ->
                placeOrderAnalyticsInteractor.setIsNearestTime(
                    optional.orElseGet { null } is DeliveryTimeEntity.Nearest
                )
            }
            .map { optional ->
                placeOrderDeliveryTimeFormatter.format(
                    orderType = orderType,
                    deliveryTime = optional.orElseGet { null }
                )
            }
    }

    // Requests addressList(true), unlike the tap handler's false. Both the result and errors are
    // ignored here.
    private fun loadAddressList() {
        deliveryAddressRepository
            .addressList(true)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe({}, {})
            .disposeOnDestroy()
    }

    // Throttled to one update per 300 ms. Null profile fields are shown as empty strings.
    private fun observeProfileData() {
        placeOrderInteractor.userInfoObservable
            .throttleLatest(300, TimeUnit.MILLISECONDS)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe {
                viewState.setName(it.name.orEmpty())
                viewState.setUserBirthday(it.birthday.orEmpty())
                viewState.setUserEmail(it.email.orEmpty())
            }
            .disposeOnDestroy()
    }

    // The flags are inverted for the view: a field counts as present when it needs no update, so
    // needUpdateEmail true gives hasEmail false.
    private fun observeProfileNeedUpdate() {
        placeOrderInteractor.profileInfoNeedUpdateObservable
            .subscribeOnIo()
            .observeOnUi()
            .subscribe {
                viewState.showUserContacts(
                    hasName = !it.needUpdateName,
                    hasBirthday = !it.needUpdateBirthday,
                    hasEmail = !it.needUpdateEmail
                )
            }
            .disposeOnDestroy()
    }

    // The map comes after observeOnUi, so the description string is formatted on the UI thread.
    // Errors are ignored and leave the description unset.
    private fun observeDiscountSize() {
        getDiscountSizeForCurrentOrderTypeUseCase()
            .subscribeOnIo()
            .observeOnUi()
            .map { discountSize ->
                resourceManager.getString(
                    R.string.label_place_order_pay_bonus_description,
                    discountSize
                )
            }
            .subscribe(
                { discountPercent ->
                    viewState.setBonusPointsDescription(
                        discountPercent
                    )
                },
                {}
            ).disposeOnDestroy()
    }

    // Errors go through errorHandler with an empty message callback, so nothing is shown on
    // screen.
    private fun fetchMaxNumberOfPersons() {
        settingsRepository.getMaxNumberOfPersons(true)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { viewState.setMaxPersonsCount(it) },
                { errorHandler.proceed(it) {} }
            )
            .disposeOnDestroy()
    }

    // Turns a selected amount into its index among the stops from buildAvailableBonusPointsValues.
    // With a whole maximum, the index is the truncated value. With a fractional maximum, selecting
    // the maximum lands one past its floor: for example, a maximum of 12.5 with 12.5 selected
    // gives 13, the index of the 12.5 stop, while 7.0 gives 7.
    private fun Double.transformSelectedBonusPointsToInt(maxPoints: Double) =
        if (maxPoints == maxPoints.toInt().toDouble()) {
            this.toInt()
        } else {
            this.toInt() + if (this == maxPoints) 1 else 0
        }
}
