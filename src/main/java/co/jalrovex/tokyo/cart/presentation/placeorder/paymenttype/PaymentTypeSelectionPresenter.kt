/*
 * Drives the checkout's payment-type screen. loadPaymentMethods reads the order type and the
 * stored change settings, then asks the server for delivery info and keeps its payment methods.
 * The user's edits update local fields, and render rebuilds one complete model from all of them
 * each time. Done hands the type, trimmed email, change amount and no-change flag to
 * PlaceOrderInteractor. It maps input errors by field name to messages and leaves the flow on
 * success.
 */
package co.jalrovex.tokyo.cart.presentation.placeorder.paymenttype

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.InputError
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.domain.error.RequiredInfoNotSelected
import co.jalrovex.tokyo.cart.domain.interactor.PlaceOrderInteractor
import co.jalrovex.tokyo.cart.domain.repository.PlaceOrderRepository
import co.jalrovex.tokyo.cart.domain.usecase.OrderRequestFactory
import co.jalrovex.tokyo.cart.presentation.models.paymenttype.InputFieldsStateModel
import co.jalrovex.tokyo.cart.presentation.models.paymenttype.PaymentTypeSelectionModel
import co.jalrovex.tokyo.cart.presentation.models.placeorder.PaymentMethodAvailabilityModel
import co.jalrovex.tokyo.cart_core.domain.entities.PlaceOrderPaymentType
import co.jalrovex.tokyo.cart_core.domain.repository.OrderRepository
import co.jalrovex.tokyo.cart_core.domain.repository.TkyCartRepository
import co.jalrovex.tokyo.utils.Optional
import co.jalrovex.tokyo.utils.domain.entities.OrderType

import io.reactivex.Single
import io.reactivex.functions.Function3

import javax.inject.Inject

/**
 * The checkout's payment type among the methods the server offers for the chosen address or
 * restaurant. Online payments and SBP need an email for the receipt; cash asks what to give change
 * from, or "no change". Done stores the choice (PlaceOrderInteractor checks it) and goes back.
 */
class PaymentTypeSelectionPresenter @Inject constructor(
    private val router: FlowRouter,
    private val placeOrderInteractor: PlaceOrderInteractor,
    private val placeOrderRepository: PlaceOrderRepository,
    private val orderRequestFactory: OrderRequestFactory,
    private val orderRepository: OrderRepository,
    private val cartRepository: TkyCartRepository,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val messageNotifier: SystemMessageNotifier
) : BasePresenter<PaymentTypeSelectionView>() {

    /**
     * Stays delivery until the first load reads the stored type.
     */
    private var orderType = OrderType.DELIVERY
    private var paymentMethods: List<PaymentMethodAvailabilityModel> = emptyList()
    /**
     * Read when the presenter is built, so it holds the choice stored before the screen opened. A
     * load may clear it.
     */
    private var selectedPaymentType: PlaceOrderPaymentType? = placeOrderInteractor.selectedPaymentType
    /**
     * Filled from the user's profile on first attach. Typing replaces it with the raw input, and
     * Done sends it trimmed.
     */
    private var email: String = ""
    /**
     * Set only by Done's email input error. Cleared by typing or by picking another type.
     */
    private var emailError: String? = null
    private var changeFrom: Double? = null
    private var noChange: Boolean = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Set before loading, so the first render shows the profile email. A retry keeps whatever
        // was typed.
        email = placeOrderRepository.userInfo.email.orEmpty()
        loadPaymentMethods()
    }

    fun onRetryClicked() {
        loadPaymentMethods()
    }

    fun onPaymentTypeClicked(paymentType: PlaceOrderPaymentType) {
        selectedPaymentType = paymentType
        emailError = null
        render()
    }

    /**
     * Typing does not re-render, so the field is not overwritten while editing. Only clearing a
     * shown error triggers render.
     */
    fun onEmailChanged(email: String) {
        if (this.email == email) return
        this.email = email
        if (emailError != null) {
            emailError = null
            render()
        }
    }

    /**
     * Stored without render. Done sends the last value received.
     */
    fun onChangeFromChanged(changeFrom: Double?) {
        this.changeFrom = changeFrom
    }

    fun onNoChangeCheckedChanged(checked: Boolean) {
        // Re-renders only on an actual change, since render sends the checkbox state back to the
        // view.
        if (noChange == checked) return
        noChange = checked
        render()
    }

    fun onDoneClicked() {
        // A null type is passed on as it is, and the interactor's check decides. Its field errors
        // are handled in the error branch below.
        placeOrderInteractor.setPaymentType(selectedPaymentType, email.trim(), changeFrom, noChange)
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showSaveProgress(true) }
            .doFinally { viewState.showSaveProgress(false) }
            .subscribe(
                { router.exit() },
                { error ->
                    when {
                        // Checked in this order. An email error goes under the field;
                        // change-amount and missing-type errors become messages; anything else
                        // goes to the shared error handler.
                        error is InputError && error.has("email") -> {
                            emailError = resourceManager.getString(R.string.error_payment_type_selection_email)
                            render()
                        }
                        error is InputError && error.has("change_from") -> messageNotifier.error(
                            resourceManager.getString(R.string.error_payment_type_selection_change_from)
                        )
                        error is InputError && error.has("payment") -> messageNotifier.error(
                            resourceManager.getString(R.string.error_payment_type_selection_not_selected)
                        )
                        else -> errorHandler.proceed(error) { message -> messageNotifier.error(message) }
                    }
                }
            )
            .disposeOnDestroy()
    }

    fun onBackPressed() {
        router.exit()
    }

    private fun loadPaymentMethods() {
        // zip waits for the first value of all three streams. The combiner copies the stored
        // change settings into the fields, so each load or retry resets unsaved change edits to
        // the stored ones.
        Single.zip(
            placeOrderRepository.selectedOrderTypeObservable.firstOrError(),
            placeOrderInteractor.changeFromObservable.firstOrError(),
            placeOrderInteractor.noChangeObservable.firstOrError(),
            Function3 { type: OrderType, storedChangeFrom: Optional<Double>, storedNoChange: Boolean ->
                orderType = type
                changeFrom = storedChangeFrom.orElseGet { null }
                noChange = storedNoChange
                type
            }
        )
            .flatMap { type ->
                val request = orderRequestFactory.deliveryInfoRequest(type)
                    ?: throw RequiredInfoNotSelected("delivery_parameters")
                orderRepository.getOrderDeliveryInfo(request, false, cartRepository.cartToken)
            }
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showLoading() }
            .subscribe(
                { info ->
                    paymentMethods = info.paymentMethodsAvailability.map {
                        PaymentMethodAvailabilityModel(it.paymentMethod, it.available, it.availabilityMessage)
                    }
                    // A stored type that is not offered (any more) is not kept.
                    if (paymentMethods.none { it.paymentType == selectedPaymentType && it.isAvailable }) {
                        selectedPaymentType = null
                    }
                    render()
                    // render runs first, so the content appears with the model already set.
                    viewState.showContent()
                },
                { error ->
                    if (error is RequiredInfoNotSelected) {
                        viewState.showError(resourceManager.getString(R.string.error_time_selection_no_address))
                    } else {
                        errorHandler.proceed(error) { message -> viewState.showError(message) }
                    }
                }
            )
            .disposeOnDestroy()
    }

    private fun render() {
        // ONLINE and SBP show the email field, and CASH shows the change fields. Any other type,
        // or null, shows neither.
        val needsEmail = selectedPaymentType == PlaceOrderPaymentType.ONLINE ||
            selectedPaymentType == PlaceOrderPaymentType.SBP
        val isCash = selectedPaymentType == PlaceOrderPaymentType.CASH
        viewState.showPaymentTypes(
            PaymentTypeSelectionModel(
                orderType = orderType,
                paymentMethods = paymentMethods,
                selectedPaymentType = selectedPaymentType,
                inputFieldsState = InputFieldsStateModel(
                    emailVisible = needsEmail,
                    changeFromVisible = isCash,
                    noChangeVisible = isCash,
                    noChangeChecked = noChange
                ),
                email = email,
                emailError = emailError,
                changeFrom = changeFrom
            )
        )
    }
}
