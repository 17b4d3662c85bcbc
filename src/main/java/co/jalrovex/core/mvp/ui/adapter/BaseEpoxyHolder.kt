package co.jalrovex.core.mvp.ui.adapter

import android.view.View
import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder

/**
 * A holder that binds its item view with [bindingFactory]. [binding] is set when Epoxy calls
 * bindView, before the model's bind; reading it earlier throws. Holders can be destructured:
 * `val (binding) = holder`.
 */
abstract class BaseEpoxyHolder<VB : ViewBinding>(parent: ViewParent) : EpoxyHolder(parent) {

    lateinit var binding: VB
        private set

    abstract fun bindingFactory(view: View): VB

    override fun bindView(itemView: View) {
        binding = bindingFactory(itemView)
    }

    operator fun component1(): VB = binding
}
