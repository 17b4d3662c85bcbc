/*
 * Binds one saved delivery address to a list row in an Epoxy list. It shows the main text and the
 * details line, hiding the details when the model says so. Tapping the row passes the address id
 * to the click listener, which is set in bind and cleared in unbind.
 */
package co.jalrovex.tokyo.delivery_address.ui.addresslist.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.delivery_address.R
import co.jalrovex.tokyo.delivery_address.presentation.models.DeliveryAddressModel

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class DeliveryAddressEpoxyModel : BaseEpoxyModel<DeliveryAddressHolder>(R.layout.list_item_delivery_address) {
    @EpoxyAttribute
    lateinit var address: DeliveryAddressModel

    /**
     * Excluded from the hash so that a new lambda instance alone does not make Epoxy treat the
     * model as changed.
     */
    @EpoxyAttribute(hash = false)
    lateinit var clickListener: (addressId: Long) -> Unit

    override fun bind(holder: DeliveryAddressHolder) {
        with(holder.binding) {
            tvStreet.text = address.mainInfo
            tvDetails.text = address.additionalInfo
            // gone rather than hidden, so a row without details takes no space for that line.
            if (address.showAdditionalInfo) {
                tvDetails.visible()
            } else {
                tvDetails.gone()
            }
            root.setOnClickListener {
                clickListener(address.id)
            }
        }
    }

    override fun unbind(holder: DeliveryAddressHolder) {
        // Clears the listener so a recycled row cannot report a click for the address it showed
        // before.
        holder.binding.root.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): DeliveryAddressHolder = DeliveryAddressHolder(parent)
}
