package co.jalrovex.tokyo.cart.presentation.models.paymenttype

import co.jalrovex.tokyo.cart.presentation.models.placeorder.PaymentMethodAvailabilityModel
import co.jalrovex.tokyo.cart_core.domain.entities.PlaceOrderPaymentType
import co.jalrovex.tokyo.utils.domain.entities.OrderType

/**
 * Everything the payment type screen shows: the methods offered, the chosen one and the fields
 * it needs (email for online payments, change for cash).
 */
data class PaymentTypeSelectionModel(
    val orderType: OrderType,
    val paymentMethods: List<PaymentMethodAvailabilityModel>,
    val selectedPaymentType: PlaceOrderPaymentType?,
    val inputFieldsState: InputFieldsStateModel,
    val email: String,
    val emailError: String?,
    val changeFrom: Double?,
)
