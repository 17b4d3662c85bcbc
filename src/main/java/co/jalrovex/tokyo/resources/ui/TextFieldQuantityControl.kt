/*
 * Adds "−" and "+" buttons that step a whole number in an attached EditText. Each step is clamped
 * to minValue..maxValue. Until attachEditText is called, taps do nothing.
 */
package co.jalrovex.tokyo.resources.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import co.jalrovex.tokyo.resources.R
import co.jalrovex.tokyo.resources.dpToPx

/**
 * "−" and "+" buttons that change the whole number in an attached text field, from [minValue] up
 * to [maxValue]; a field that holds no number counts as [minValue].
 */
class TextFieldQuantityControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * coerceIn throws IllegalArgumentException if minValue is greater than maxValue.
     */
    var minValue: Int = 1

    var maxValue: Int = Int.MAX_VALUE

    private var editText: EditText? = null

    private val btnDecrease = createButton(R.drawable.ic_minus, R.string.action_quantity_decrease) { change(-1) }

    private val btnIncrease = createButton(R.drawable.ic_plus, R.string.action_quantity_increase) { change(1) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val buttonSize = 36.dpToPx.toInt()
        addView(btnDecrease, LayoutParams(buttonSize, buttonSize))
        addView(btnIncrease, LayoutParams(buttonSize, buttonSize).apply { marginStart = 8.dpToPx.toInt() })
    }

    fun attachEditText(editText: EditText) {
        this.editText = editText
    }

    /**
     * LinearLayout does not pass setEnabled on to its children, so both buttons are set here.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        btnDecrease.isEnabled = enabled
        btnIncrease.isEnabled = enabled
    }

    /**
     * Text that is empty or not a number counts as minValue. For example, with min 1, "abc" plus
     * one gives 2. With max 10, "10" plus one stays 10, and with min 1, "1" minus one stays 1.
     */
    private fun change(delta: Int) {
        val field = editText ?: return
        val current = field.text?.toString()?.trim()?.toIntOrNull() ?: minValue
        val value = (current + delta).coerceIn(minValue, maxValue)
        field.setText(value.toString())
        // Puts the cursor after the new text.
        field.setSelection(field.text.length)
    }

    private fun createButton(icon: Int, description: Int, onClick: () -> Unit) = ImageButton(context).apply {
        setImageResource(icon)
        contentDescription = context.getString(description)
        background = ContextCompat.getDrawable(context, R.drawable.bg_quantity_button)
        setOnClickListener { onClick() }
    }
}
