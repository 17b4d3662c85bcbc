/*
 * Renders the cart's order controls row, where two buttons run click lambdas supplied by the
 * caller and the place-order button mirrors a ButtonStateModel.Button. While the state is loading,
 * the place-order label is cleared and a progress bar is shown instead. Otherwise the label comes
 * from the state and the bar is gone. unbind drops both click listeners so a recycled holder keeps
 * no reference to this model's lambdas.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.resources.setPreventDoubleClickListener
import co.jalrovex.tokyo.utils.presentation.model.ButtonStateModel
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class ControlsEpoxyModel : BaseEpoxyModel<ControlsHolder>(R.layout.list_item_cart_controls) {

    /**
     * Hashed attribute: a change in enabled, loading or text makes Epoxy rebind the row.
     */
    @EpoxyAttribute lateinit var state: ButtonStateModel.Button
    /**
     * DoNotHash keeps these lambdas out of Epoxy's equals and hashCode, so a new lambda instance
     * on each build does not count as a model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var placeOrderNowClickListener: () -> Unit
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var goToPlaceOrderClickListener: () -> Unit

    override fun bind(holder: ControlsHolder) = with(holder.binding) {
        btnOneClickOrder.setPreventDoubleClickListener { placeOrderNowClickListener() }
        btnPlaceOrder.setPreventDoubleClickListener { goToPlaceOrderClickListener() }
        // Enabled state is applied in both branches, so a loading button can still be enabled if
        // the state says so.
        btnPlaceOrder.isEnabled = state.isEnabled
        if (state.isLoading) {
            // Clearing the text leaves only the progress bar visible on the button.
            btnPlaceOrder.text = null
            pbUpdateInProgress.visible()
        } else {
            btnPlaceOrder.text = state.text
            pbUpdateInProgress.gone()
        }
    }

    override fun unbind(holder: ControlsHolder) = with(holder.binding) {
        btnOneClickOrder.setOnClickListener(null)
        btnPlaceOrder.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): ControlsHolder = ControlsHolder(parent)
}
