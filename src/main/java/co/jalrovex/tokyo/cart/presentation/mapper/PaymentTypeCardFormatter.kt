/*
 * Produces the title and description of the payment-type card on the place-order screen. format
 * calls the two private helpers separately with the same payment type and places their results
 * into a PlaceOrderCardModel. A null payment type yields a highlighted prompt as the title and a
 * null description.
 */
package co.jalrovex.tokyo.cart.presentation.mapper

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.ui.formatCurrencyToRoubles
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.presentation.models.placeorder.PlaceOrderCardModel
import co.jalrovex.tokyo.cart_core.domain.entities.PlaceOrderPaymentType
import javax.inject.Inject

internal class PaymentTypeCardFormatter @Inject constructor(
    private val resourceManager: ResourceManager
) {

    fun format(paymentType: PlaceOrderPaymentType?, changeFrom: Double?): PlaceOrderCardModel {
        val title = formatTitle(paymentType)
        val description = formatDescription(paymentType, changeFrom)
        return PlaceOrderCardModel(title, description)
    }

    private fun formatTitle(paymentType: PlaceOrderPaymentType?): CharSequence {
        return when (paymentType) {
            PlaceOrderPaymentType.ONLINE -> {
                resourceManager.getString(R.string.label_place_order_payment_type_online)
            }
            PlaceOrderPaymentType.CASH -> {
                resourceManager.getString(R.string.label_place_order_payment_type_cash)
            }
            PlaceOrderPaymentType.CARD -> {
                resourceManager.getString(R.string.label_place_order_payment_card_upon_receipt)
            }
            PlaceOrderPaymentType.SBP -> {
                resourceManager.getString(R.string.label_place_order_payment_card_sbp)
            }
            else -> {
                // This prompt is shown when no payment type is chosen, and only the first '*' in
                // the string gets the primary color. The string must contain a '*', because
                // indexOf returns -1 otherwise and setSpan rejects a negative start.
                val text = resourceManager.getString(R.string.label_place_order_payment_type_not_selected)
                val textColor = resourceManager.getColor(R.color.color_primary)
                SpannableString(text).apply {
                    val index = text.indexOf("*")
                    setSpan(ForegroundColorSpan(textColor), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    private fun formatDescription(paymentType: PlaceOrderPaymentType?, changeFrom: Double?): CharSequence? {
        // Online and card payments share one description, while SBP and a null type get no
        // description.
        return when (paymentType) {
            PlaceOrderPaymentType.ONLINE,
            PlaceOrderPaymentType.CARD -> {
                resourceManager.getString(R.string.label_payment_type_card_online_description)
            }
            PlaceOrderPaymentType.CASH -> {
                // changeFrom is read only for cash. Null picks the no-change text; otherwise the
                // amount is formatted as roubles and placed into the with-change text.
                if (changeFrom == null) {
                    resourceManager.getString(R.string.label_payment_type_cash_no_change)
                } else {
                    resourceManager.getString(
                        R.string.label_payment_type_cash_with_change,
                        changeFrom.formatCurrencyToRoubles()
                    )
                }
            }
            else -> null
        }
    }

}
