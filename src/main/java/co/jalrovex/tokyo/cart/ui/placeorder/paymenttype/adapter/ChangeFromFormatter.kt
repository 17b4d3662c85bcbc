package co.jalrovex.tokyo.cart.ui.placeorder.paymenttype.adapter

import android.text.Editable
import co.jalrovex.tokyo.resources.MoneyFormatter

/**
 * Formats the "change from" field as money and reports the amount (null when empty) after each
 * edit.
 */
class ChangeFromFormatter(private val onValueChanged: (Double?) -> Unit) : MoneyFormatter() {

    override fun afterTextChanged(p0: Editable?) {
        super.afterTextChanged(p0)
        onValueChanged(asDoubleValue())
    }
}
