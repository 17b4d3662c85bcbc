/*
 * Binds the pre-order button to a click callback guarded against double taps. On unbind it sets
 * the button's click listener to null.
 */
package co.jalrovex.tokyo.cart.ui.preorder.adapter

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.resources.setPreventDoubleClickListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * The pre-order button of a booking's cart, with its caption (in the layout).
 */
@EpoxyModelClass
abstract class PreorderControlsEpoxyModel : BaseEpoxyModel<PreorderControlsHolder>(R.layout.list_item_preorder_controls) {

    /**
     * DoNotHash keeps a new lambda instance from counting as a model change, so a rebuild does not
     * rebind the button just for it.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var clickListener: () -> Unit

    override fun bind(holder: PreorderControlsHolder) {
        holder.binding.btnPreorder.setPreventDoubleClickListener { clickListener() }
    }

    override fun unbind(holder: PreorderControlsHolder) {
        holder.binding.btnPreorder.setOnClickListener(null)
    }
}
