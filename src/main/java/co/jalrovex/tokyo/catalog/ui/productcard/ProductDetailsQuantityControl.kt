/*
 * Inflates the stepper into itself; setQuantity writes the number as text with no bounds check,
 * and the two listener setters wire or clear the buttons.
 */
package co.jalrovex.tokyo.catalog.ui.productcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import co.jalrovex.tokyo.catalog.databinding.LayoutProductDetailsQuantityControlBinding

/**
 * The product card's − quantity + stepper. It only reports taps; the quantity shown is set from
 * outside.
 */
class ProductDetailsQuantityControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to this layout right away, so the child views exist once the constructor returns.
     */
    private val binding = LayoutProductDetailsQuantityControlBinding.inflate(LayoutInflater.from(context), this, true)

    fun setQuantity(quantity: Int) {
        binding.tvQuantity.text = quantity.toString()
    }

    fun setOnIncreaseClickListener(listener: (() -> Unit)?) {
        if (listener != null) binding.btnIncrease.setOnClickListener { listener() } else binding.btnIncrease.setOnClickListener(null)
    }

    fun setOnDecreaseClickListener(listener: (() -> Unit)?) {
        if (listener != null) binding.btnDecrease.setOnClickListener { listener() } else binding.btnDecrease.setOnClickListener(null)
    }

    /**
     * FrameLayout's setEnabled does not reach child views, so both buttons are enabled or disabled
     * here by hand.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.btnIncrease.isEnabled = enabled
        binding.btnDecrease.isEnabled = enabled
    }
}
