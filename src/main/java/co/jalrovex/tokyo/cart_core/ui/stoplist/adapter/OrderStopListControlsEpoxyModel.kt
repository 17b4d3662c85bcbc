/*
 * An Epoxy model for the two buttons under a past order's unavailable products. It binds the
 * shared stop-list controls layout, gives both buttons this screen's texts and wires them to the
 * two listeners. On unbind it clears the listeners so a recycled view does not keep the lambdas.
 */
package co.jalrovex.tokyo.cart_core.ui.stoplist.adapter

import androidx.constraintlayout.widget.ConstraintLayout

import co.jalrovex.tokyo.cart_core.R
import co.jalrovex.tokyo.cart_core.databinding.ListItemStopListControlsBinding

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

/**
 * The buttons under a past order's unavailable products: add the available ones to the cart, or
 * do nothing. Same layout as the cart's stop-list controls.
 */
@EpoxyModelClass
abstract class OrderStopListControlsEpoxyModel : EpoxyModel<ConstraintLayout>() {

    /**
     * DoNotHash leaves the lambdas out of the model's hash, so a new listener instance alone does
     * not count as a change that forces a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var doNothingClickListener: () -> Unit

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var addAvailableClickListener: () -> Unit

    override fun getDefaultLayout(): Int = R.layout.list_item_stop_list_controls

    /**
     * The texts are set on every bind, because the layout's button ids are shared with the cart
     * stop-list controls.
     */
    override fun bind(view: ConstraintLayout) {
        with(ListItemStopListControlsBinding.bind(view)) {
            btnDeleteResume.setText(R.string.action_stop_list_add_available)
            btnDeleteResume.setOnClickListener { addAvailableClickListener() }
            btnContinue.setText(R.string.action_stop_list_do_nothing)
            btnContinue.setOnClickListener { doNothingClickListener() }
        }
    }

    /**
     * Clears both listeners so a recycled view cannot call into a dialog that has gone away.
     */
    override fun unbind(view: ConstraintLayout) {
        with(ListItemStopListControlsBinding.bind(view)) {
            btnDeleteResume.setOnClickListener(null)
            btnContinue.setOnClickListener(null)
        }
    }
}
