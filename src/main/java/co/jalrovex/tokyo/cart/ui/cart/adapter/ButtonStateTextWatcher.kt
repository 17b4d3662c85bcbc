package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button

/**
 * Enables [button] only while the watched field holds something other than blanks, and dims it
 * otherwise.
 */
class ButtonStateTextWatcher(private val button: Button) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val hasText = !s.isNullOrBlank()
        button.isEnabled = hasText
        button.alpha = if (hasText) 1.0f else 0.5f
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
