/*
 * Extension helpers for views, text input and number display: visibility toggles, a text-change
 * callback, recursive enabling of view trees, and Double-to-string formatters. Most formatters use
 * a space for grouping and a comma for decimals. The currency formatters pick a whole-number or a
 * two-decimal pattern by testing whether the value has a fractional part.
 */
package co.jalrovex.core.ui

import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun EditText.addAfterTextChangedAction(f: (value: String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {

        override fun afterTextChanged(s: Editable) {
            f(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * The fraction digits are all '#', so trailing zeros drop: with decimals 2, 1234.5 gives "1 234,5"
 * and 1234.0 gives "1 234". With decimals 0 the pattern ends in a bare dot, and turning off
 * isDecimalSeparatorAlwaysShown keeps a trailing comma from printing.
 */
fun Double.toFormattedString(decimals: Int = 2): String {

    val symbols = DecimalFormatSymbols.getInstance()
    symbols.groupingSeparator = ' '
    symbols.decimalSeparator = ','
    val zeroesAfterDot = "#".repeat(decimals)

    return with(DecimalFormat("#,##0.$zeroesAfterDot", symbols)) {
        this.isGroupingUsed = true
        this.isDecimalSeparatorAlwaysShown = false
        this.format(this@toFormattedString)
    }

}

/**
 * The recursion reaches every nested ViewGroup. A state of true disables every descendant and
 * false enables them, but the receiver's own enabled flag is left unchanged.
 */
fun ViewGroup.blocked(state: Boolean) {
    for (child in children) {
        child.isEnabled = !state
        if (child is ViewGroup) {
            child.blocked(state)
        }
    }
}

fun Double.formatCurrency(): String {
    // This is the fraction test: 12.0 minus 12 is 0.0, so it prints "12", while 12.5 prints
    // "12,50" with both kopeck digits.
    return if (this - this.toLong().toDouble() == 0.0) {
        this.formatPriceWithoutKopecks()
    } else {
        this.formatPriceWithKopecks()
    }
}
fun Double.formatCurrencyToRoubles(): String {
    return "${formatCurrency()} ₽"
}

private fun Double.formatPriceWithoutKopecks(): String {
    val symbols = DecimalFormatSymbols.getInstance()
    symbols.groupingSeparator = ' '
    symbols.decimalSeparator = ','

    return with(DecimalFormat("#,##0", symbols)) {
        this.isGroupingUsed = true
        this.format(this@formatPriceWithoutKopecks)
    }
}

private fun Double.formatPriceWithKopecks(): String {
    val symbols = DecimalFormatSymbols.getInstance()
    symbols.groupingSeparator = ' '
    symbols.decimalSeparator = ','

    return with(DecimalFormat("#,##0.00", symbols)) {
        this.isGroupingUsed = true
        this.format(this@formatPriceWithKopecks)
    }
}

/**
 * Unlike formatCurrency, this uses String.format with the default locale, so there is no grouping
 * and the decimal mark follows the locale. The result ends with a no-break space and the rouble
 * sign, so 5.0 gives "5 ₽".
 */
fun Double.toPrice(): String {
    val priceLong = this.toLong()

    return if (this - priceLong == 0.0) {
        String.format("%d\u00A0\u20BD", priceLong)
    } else {
        String.format("%.2f\u00A0\u20BD", this)
    }
}

fun String.toHtml(): CharSequence {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
}
