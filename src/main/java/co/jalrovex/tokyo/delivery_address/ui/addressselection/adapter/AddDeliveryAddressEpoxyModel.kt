package co.jalrovex.tokyo.delivery_address.ui.addressselection.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.delivery_address.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * The "new address" button at the end of an address list.
 */
@EpoxyModelClass
abstract class AddDeliveryAddressEpoxyModel :
    BaseEpoxyModel<AddDeliveryAddressHolder>(R.layout.list_item_add_delivery_address) {

    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    override fun bind(holder: AddDeliveryAddressHolder) {
        holder.binding.btnAddAddress.setOnClickListener { clickListener() }
    }

    // Cleared so a recycled button can't call this model's callback.
    override fun unbind(holder: AddDeliveryAddressHolder) {
        holder.binding.btnAddAddress.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent) = AddDeliveryAddressHolder(parent)
}
