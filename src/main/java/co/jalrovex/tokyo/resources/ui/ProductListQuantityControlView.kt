/*
 * Shows a product's quantity as "−", a number and "+". When collapsed, only "+" is visible. Button
 * taps only call the QuantityChangeListener. The shown number changes only through setQuantity,
 * and visibility changes only through isExpanded. So a caller updates both after handling a tap.
 */
package co.jalrovex.tokyo.resources.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import co.jalrovex.tokyo.resources.R
import co.jalrovex.tokyo.resources.dpToPx

/**
 * The cart quantity of a product in a list: collapsed it is a single "+" button, expanded it shows
 * "−", the quantity and "+". Taps are reported to the [QuantityChangeListener]; the quantity shown
 * changes only through [setQuantity].
 */
class ProductListQuantityControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface QuantityChangeListener {
        fun onIncreased()
        fun onDecreased()
    }

    /**
     * While this is null, taps on either button are ignored.
     */
    private var listener: QuantityChangeListener? = null

    /**
     * The buttons and text are made in the property initializers. They already exist when init
     * adds them and sets isExpanded.
     */
    private val btnDecrease = createButton(R.drawable.ic_minus, R.string.action_quantity_decrease) {
        listener?.onDecreased()
    }

    private val tvQuantity = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextAppearance(R.style.SemiBoldTextAppearance_16)
    }

    private val btnIncrease = createButton(R.drawable.ic_plus, R.string.action_quantity_increase) {
        listener?.onIncreased()
    }

    /**
     * Collapsing hides "−" and the number but never "+", which stays visible in both states.
     */
    var isExpanded: Boolean = false
        set(value) {
            field = value
            btnDecrease.isVisible = value
            tvQuantity.isVisible = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val buttonSize = 36.dpToPx.toInt()
        addView(btnDecrease, LayoutParams(buttonSize, buttonSize))
        // The number is as wide as a button and as tall as its text.
        addView(tvQuantity, LayoutParams(buttonSize, LayoutParams.WRAP_CONTENT))
        addView(btnIncrease, LayoutParams(buttonSize, buttonSize))
        // Starts collapsed. The setter runs here, so "−" and the number are hidden from the start.
        isExpanded = false
    }

    /**
     * This does not expand the view. A caller showing a quantity also sets isExpanded.
     */
    fun setQuantity(quantity: Int) {
        tvQuantity.text = quantity.toString()
    }

    fun setQuantityChangeListener(listener: QuantityChangeListener?) {
        this.listener = listener
    }

    /**
     * Each button gets an icon, a spoken description and a shared background, and its click runs
     * the given action.
     */
    private fun createButton(icon: Int, description: Int, onClick: () -> Unit) = ImageButton(context).apply {
        setImageResource(icon)
        contentDescription = context.getString(description)
        background = ContextCompat.getDrawable(context, R.drawable.bg_quantity_button)
        setOnClickListener { onClick() }
    }
}
