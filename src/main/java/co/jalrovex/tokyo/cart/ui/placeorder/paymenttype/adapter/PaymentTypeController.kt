/*
 * Turns a payment selection model into list rows: one row per payment method, then, under the
 * selected method only, the email field and the cash change field when the input state shows them.
 * Edits leave through the constructor callbacks. The controller keeps no state besides one email
 * watcher and one change formatter, which are built once and handed to every rebuild.
 */
package co.jalrovex.tokyo.cart.ui.placeorder.paymenttype.adapter

import android.text.Editable
import android.text.TextWatcher
import co.jalrovex.tokyo.cart.presentation.models.paymenttype.PaymentTypeSelectionModel
import co.jalrovex.tokyo.cart_core.domain.entities.PlaceOrderPaymentType
import com.airbnb.epoxy.TypedEpoxyController

/**
 * The payment methods, each followed by the fields it needs when chosen: the receipt email for
 * online payments and SBP, the change for cash.
 */
internal class PaymentTypeController(
    private val onPaymentTypeClicked: (PlaceOrderPaymentType) -> Unit,
    private val onEmailChanged: (String) -> Unit,
    onChangeFromChanged: (Double?) -> Unit,
    private val onNoChangeCheckedChanged: (Boolean) -> Unit
) : TypedEpoxyController<PaymentTypeSelectionModel>() {

    private val emailWatcher = object : TextWatcher {
        // A null Editable is reported as an empty string.
        override fun afterTextChanged(s: Editable?) = onEmailChanged(s?.toString().orEmpty())
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    private val changeFromFormatter = ChangeFromFormatter(onChangeFromChanged)

    override fun buildModels(model: PaymentTypeSelectionModel) {
        model.paymentMethods.forEach { method ->
            val isSelected = method.paymentType == model.selectedPaymentType
            // The id joins a fixed prefix with the payment type name, so each method keeps its row
            // across rebuilds.
            PaymentTypeEpoxyModel_()
                .id("payment_type", method.paymentType.name)
                .paymentMethod(method)
                .orderType(model.orderType)
                .selected(isSelected)
                .clickListener(onPaymentTypeClicked)
                .addTo(this)

            // Unselected methods stop here, so input rows always follow the selected method's row.
            if (!isSelected) return@forEach
            if (model.inputFieldsState.emailVisible) {
                EmailFieldEpoxyModel_()
                    .id("email", method.paymentType.name)
                    .textWatcher(emailWatcher)
                    .email(model.email)
                    .error(model.emailError)
                    .addTo(this)
            }
            if (model.inputFieldsState.changeFromVisible) {
                // Unlike the email row, this id has no payment type part.
                ChangeFromEpoxyModel_()
                    .id("change_from")
                    .textWatcher(changeFromFormatter)
                    .changeFrom(model.changeFrom)
                    .noChangeChecked(model.inputFieldsState.noChangeChecked)
                    .checkedChangeListener(onNoChangeCheckedChanged)
                    .addTo(this)
            }
        }
    }
}
