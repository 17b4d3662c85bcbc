/*
 * Shows the cart's delivery price row from a DeliveryInfoModel.DeliveryRequired, which must be set
 * before bind. The free-delivery hint text is always assigned, but its view is shown only when the
 * label has at least one non-whitespace character.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.presentation.models.cart.DeliveryInfoModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class DeliveryInfoEpoxyModel : BaseEpoxyModel<DeliveryInfoHolder>(R.layout.list_item_cart_delivery_info) {

    @EpoxyAttribute lateinit var deliveryInfo: DeliveryInfoModel.DeliveryRequired

    override fun bind(holder: DeliveryInfoHolder) = with(holder.binding) {
        tvDeliveryPrice.text = deliveryInfo.deliveryPrice
        tvFreeDeliveryInfo.text = deliveryInfo.freeDeliveryLabel
        // Null gives GONE, because null?.isNotBlank() is null and null == true is false. "" or "
        // " also give GONE, while "Free from 30" gives VISIBLE.
        tvFreeDeliveryInfo.visibility = if (deliveryInfo.freeDeliveryLabel?.isNotBlank() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun createNewHolder(parent: ViewParent): DeliveryInfoHolder = DeliveryInfoHolder(parent)
}
