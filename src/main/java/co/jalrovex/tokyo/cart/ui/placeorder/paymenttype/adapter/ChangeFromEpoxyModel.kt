/*
 * Binds the cash change row: an amount field driven by a MoneyFormatter and a no-change checkbox
 * that hides the amount input while checked. On each bind the formatter is moved onto this
 * holder's field. The checkbox listener is cleared before its state is restored, so restoring it
 * does not call checkedChangeListener. Unbind removes both again, because recycled holders
 * otherwise keep this model's formatter and callback.
 */
package co.jalrovex.tokyo.cart.ui.placeorder.paymenttype.adapter

import android.view.ViewParent
import androidx.core.view.isVisible
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.resources.MoneyFormatter
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass(layout = R.layout.list_item_payment_type_cash_change)
internal abstract class ChangeFromEpoxyModel: BaseEpoxyModel<ChangeFromHolder>(R.layout.list_item_payment_type_cash_change) {
    @EpoxyAttribute
    lateinit var textWatcher: MoneyFormatter
    @EpoxyAttribute
    var changeFrom: Double? = null
    /**
     * Excluded from the hash, so a new lambda instance alone does not make Epoxy treat the model
     * as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var checkedChangeListener: (Boolean) -> Unit
    @EpoxyAttribute
    var noChangeChecked: Boolean = false



    override fun createNewHolder(parent: ViewParent): ChangeFromHolder = ChangeFromHolder(parent)


    override fun bind(holder: ChangeFromHolder) {
        with(holder.binding) {
            // Holders are recycled, so the formatter is detached first and then attached to this
            // holder's field.
            textWatcher.detach()
            textWatcher.attachTo(etChange)
            cbNoChange.setOnCheckedChangeListener(null)

            // A null changeFrom sets null text, which leaves the field empty; 500.0 is written as
            // "500.0".
            etChange.setText(changeFrom?.toString())
            cbNoChange.isChecked = noChangeChecked
            // The visibility is set only here; the listener below just forwards the new value, so
            // the field shows or hides after the next bind.
            tilChange.isVisible = !noChangeChecked
            cbNoChange.setOnCheckedChangeListener { _, isChecked ->
                checkedChangeListener(isChecked)
            }
        }
    }


    override fun unbind(holder: ChangeFromHolder) {
        with(holder.binding) {
            cbNoChange.setOnCheckedChangeListener(null)
            textWatcher.detach()
        }
    }
}
