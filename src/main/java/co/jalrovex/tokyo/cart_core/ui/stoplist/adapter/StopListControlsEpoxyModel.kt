/*
 * An Epoxy model for the two buttons under the cart's stop-listed products. It binds the shared
 * controls layout, sets this screen's texts and wires the listeners. canResume controls whether
 * the first button shows, and unbind clears both listeners.
 */
package co.jalrovex.tokyo.cart_core.ui.stoplist.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import co.jalrovex.tokyo.cart_core.R
import co.jalrovex.tokyo.cart_core.databinding.ListItemStopListControlsBinding

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

/**
 * The buttons under the cart's stop-listed products: remove them and go on placing the order
 * (only when something is left to order), or remove them and go back to the cart.
 */
@EpoxyModelClass
abstract class StopListControlsEpoxyModel : EpoxyModel<ConstraintLayout>() {

    /**
     * Hashed, unlike the listeners, so a change in canResume counts as a model change and rebinds
     * the row.
     */
    @EpoxyAttribute
    var canResume: Boolean = false

    /**
     * DoNotHash keeps a new lambda instance alone from counting as a model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var deleteAndResumeClickListener: () -> Unit

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var deleteAndExitClickListener: () -> Unit

    override fun getDefaultLayout(): Int = R.layout.list_item_stop_list_controls

    override fun bind(view: ConstraintLayout) {
        with(ListItemStopListControlsBinding.bind(view)) {
            btnDeleteResume.setText(R.string.action_stop_list_delete_and_resume)
            // When canResume is false, the button is hidden rather than disabled, which leaves
            // only the exit button.
            btnDeleteResume.isVisible = canResume
            btnDeleteResume.setOnClickListener { deleteAndResumeClickListener() }
            btnContinue.setText(R.string.action_stop_list_delete_and_exit)
            btnContinue.setOnClickListener { deleteAndExitClickListener() }
        }
    }

    /**
     * Clears both listeners so a recycled view does not keep the dialog's lambdas.
     */
    override fun unbind(view: ConstraintLayout) {
        with(ListItemStopListControlsBinding.bind(view)) {
            btnDeleteResume.setOnClickListener(null)
            btnContinue.setOnClickListener(null)
        }
    }
}
