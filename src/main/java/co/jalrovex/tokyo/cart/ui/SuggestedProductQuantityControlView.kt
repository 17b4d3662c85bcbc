package co.jalrovex.tokyo.cart.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import co.jalrovex.tokyo.cart.databinding.LayoutSuggestedProductsQuantityControlBinding

/**
 * The "− quantity +" of a recommended product under the cart. Each tap is reported as it is (add
 * one, remove one); the shown quantity comes back from the cart.
 */
class SuggestedProductQuantityControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutSuggestedProductsQuantityControlBinding =
        LayoutSuggestedProductsQuantityControlBinding.inflate(LayoutInflater.from(context), this, true)

    fun setQuantity(quantity: Int) {
        binding.tvQuantityValue.text = quantity.toString()
    }

    fun setOnIncreaseClickListener(listener: (() -> Unit)?) {
        binding.btnIncrease.setOnClickListener(if (listener == null) null else View.OnClickListener { listener() })
    }

    fun setOnDecreaseClickListener(listener: (() -> Unit)?) {
        binding.btnDecrease.setOnClickListener(if (listener == null) null else View.OnClickListener { listener() })
    }
}
