/*
 * Rewrites an attached EditText's text as a rouble amount after each edit, and keeps the parsed
 * number for subclasses through asDoubleValue; attachTo registers the listener and detach drops
 * it.
 */
package co.jalrovex.tokyo.resources

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import co.jalrovex.core.ui.formatCurrencyToRoubles

open class MoneyFormatter : TextWatcher {

    private var editText: EditText? = null
    private var value: Double? = null

    protected fun asDoubleValue(): Double? = value

    fun attachTo(editText: EditText) {
        this.editText = editText
        editText.addTextChangedListener(this)
    }

    fun detach() {
        editText?.removeTextChangedListener(this)
        editText = null
    }

    override fun afterTextChanged(p0: Editable?) {
        editText?.apply {
            p0?.toString()?.let {
                // Unhooked around setText so that its own rewrite does not re-enter this method.
                removeTextChangedListener(this@MoneyFormatter)

                // Only digits before the first dot count, so "1a2.50" gives 12.0, and text with no
                // digits gives null.
                value = (if (it.indexOf(".") != -1) {
                    it.substring(0, it.indexOf("."))
                } else {
                    it
                })
                    .replace(Regex("[^0-9]+"), "")
                    .toDoubleOrNull()

                val formattedValue = value?.formatCurrencyToRoubles()

                setText(formattedValue)
                // The cursor lands two characters before the end of the formatted text, or at 0
                // when nothing parsed.
                setSelection(formattedValue?.let { f ->
                    f.length - 2
                } ?: 0)

                addTextChangedListener(this@MoneyFormatter)
            }
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
}
