/*
 * Epoxy model for one selectable delivery address row, built from a DeliveryAddressSelectionModel.
 * bind writes the address texts, shows the additional info line only when it exists, and sets the
 * radio button from isSelected. It then wires the edit button to editClickListener, and both the
 * radio button and the whole row to clickListener. unbind removes all three listeners, so a
 * recycled holder never calls back with this model's address.
 */
package co.jalrovex.tokyo.delivery_address.ui.addressselection.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.delivery_address.R
import co.jalrovex.tokyo.delivery_address.presentation.models.DeliveryAddressSelectionModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class DeliveryAddressSelectionEpoxyModel :
        BaseEpoxyModel<DeliveryAddressSelectionHolder>(R.layout.list_item_delivery_address_selection) {

    @EpoxyAttribute
    lateinit var address: DeliveryAddressSelectionModel

    @EpoxyAttribute
    lateinit var clickListener: (DeliveryAddressSelectionModel) -> Unit

    @EpoxyAttribute
    lateinit var editClickListener: (DeliveryAddressSelectionModel) -> Unit

    override fun bind(holder: DeliveryAddressSelectionHolder) = with(holder.binding) {
        tvMainAddress.text = address.address

        tvAdditionalInfo.text = address.additionalInfo

        // Only null hides the line; an empty string still leaves the view visible.
        if (address.additionalInfo == null) {
            tvAdditionalInfo.gone()
        } else {
            tvAdditionalInfo.visible()
        }

        // Drop the old listener so restoring the checked state doesn't fire a click
        rbAddress.setOnCheckedChangeListener(null)

        rbAddress.isChecked = address.isSelected

        btnEdit.setOnClickListener {
            editClickListener(address)
        }

        // Attached only after isChecked is set, so this fires only on user changes, checking or
        // unchecking alike, and passes the same address either way.
        rbAddress.setOnCheckedChangeListener { _, _ ->
            clickListener(address)
        }

        root.setOnClickListener {
            clickListener(address)
        }
    }

    /**
     * Mirrors every listener set in bind.
     */
    override fun unbind(holder: DeliveryAddressSelectionHolder) = with(holder.binding) {
        btnEdit.setOnClickListener(null)

        rbAddress.setOnCheckedChangeListener(null)

        root.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent) = DeliveryAddressSelectionHolder(parent)

}
