/*
 * Every tap goes through changeBy, which clamps the new value, stores it, redraws and only then
 * calls the listener, while the public setters just store a value and redraw. render is the single
 * place that works out each button's enabled state and alpha from quantity, the two bounds and the
 * view's own enabled flag, and subclasses may extend it.
 */
package co.jalrovex.tokyo.cart.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import co.jalrovex.tokyo.cart.databinding.LayoutSuggestedProductsQuantityControlBinding

/**
 * A "− quantity +" stepper. The value stays within minValue..maxValue; only the user's taps are
 * reported to the listener, [setQuantity] is not.
 */
open class CartQuantityControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    protected val binding: LayoutSuggestedProductsQuantityControlBinding =
        LayoutSuggestedProductsQuantityControlBinding.inflate(LayoutInflater.from(context), this, true)

    private var valueChangeListener: ((Int) -> Unit)? = null

    var quantity: Int = 0
        private set

    var minValue: Int = 0
        private set

    var maxValue: Int = Int.MAX_VALUE
        private set

    // False while the View constructor runs, which may already set the enabled state.
    private var isInitialized = false

    init {
        binding.btnDecrease.setOnClickListener { changeBy(-1) }
        binding.btnIncrease.setOnClickListener { changeBy(1) }
        // From here on render may read binding, which is still unassigned while the superclass
        // constructor runs.
        isInitialized = true
        render()
    }

    fun setValueChangeListener(listener: ((Int) -> Unit)?) {
        valueChangeListener = listener
    }

    /**
     * Stores the value as given without clamping; only taps are bounded.
     */
    fun setQuantity(value: Int) {
        quantity = value
        render()
    }

    fun setMinValue(value: Int) {
        minValue = value
        render()
    }

    fun setMaxValue(value: Int) {
        maxValue = value
        render()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (isInitialized) render()
    }

    private fun changeBy(delta: Int) {
        // maxOf keeps the range valid when maxValue is below minValue: with min 1 and max 0 the
        // range becomes 1..1.
        val newValue = (quantity + delta).coerceIn(minValue, maxOf(minValue, maxValue))
        // At a bound nothing changes: at max 10 a tap on + gives 10 again, so neither render nor
        // the listener runs.
        if (newValue == quantity) return
        quantity = newValue
        render()
        valueChangeListener?.invoke(newValue)
    }

    protected open fun render() {
        binding.tvQuantityValue.text = quantity.toString()
        binding.btnDecrease.isEnabled = isEnabled && quantity > minValue
        binding.btnIncrease.isEnabled = isEnabled && quantity < maxValue
        binding.btnDecrease.alpha = if (binding.btnDecrease.isEnabled) 1f else DISABLED_ALPHA
        binding.btnIncrease.alpha = if (binding.btnIncrease.isEnabled) 1f else DISABLED_ALPHA
    }

    private companion object {
        const val DISABLED_ALPHA = 0.4f
    }
}
