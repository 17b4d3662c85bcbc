/*
 * Epoxy model for an order summary card. bind copies the order's status, info, additional info,
 * formatted number and remaining time into text views. It also sets up statusView from
 * statusProgress and sends taps on the card to orderClickListener with the order. unbind removes
 * the card's click listener before the view is reused.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.presentation.model.CatalogOrderModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class CatalogOrderEpoxyModel : BaseEpoxyModel<CatalogOrderHolder>(R.layout.list_item_new_order) {

    @EpoxyAttribute lateinit var order: CatalogOrderModel

    @EpoxyAttribute lateinit var orderClickListener: (CatalogOrderModel) -> Unit

    override fun createNewHolder(parent: ViewParent): CatalogOrderHolder {
        return CatalogOrderHolder(parent)
    }

    override fun bind(holder: CatalogOrderHolder) = with(holder.binding) {
        tvOrderStatus.text = order.status
        tvOrderInfo.text = order.info
        tvOrderAdditionalInfo.text = order.additionalInfo
        tvOrderNumber.text = order.numberFormatted
        tvTimeLeft.text = order.timeRemaining
        // A null statusProgress hides statusView. Otherwise statusView is shown and given the
        // counts and icons: for example, totalStatusCount 4 and completedStatusCount 2 become
        // setTotalDotsCount(4) and setFilledDotsCount(2).
        order.statusProgress?.let { progress ->
            statusView.visible()
            statusView.setTotalDotsCount(progress.totalStatusCount)
            statusView.setFilledDotsCount(progress.completedStatusCount)
            statusView.setIconResources(progress.icons)
        } ?: statusView.gone()
        root.setOnClickListener { orderClickListener(order) }
    }

    override fun unbind(holder: CatalogOrderHolder) = with(holder.binding) {
        root.setOnClickListener(null)
    }
}
