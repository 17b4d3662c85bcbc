/*
 * Renders one promotion's description block in an Epoxy list: Epoxy sets data, bind copies its
 * date range, title and description into the holder's views, and createNewHolder builds the
 * holder.
 */
package co.jalrovex.tokyo.promotions.ui.promotion.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.promotions.R
import co.jalrovex.tokyo.promotions.presentation.model.PromotionDetailsDescriptionModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class PromotionDetailsEpoxyModel :
    BaseEpoxyModel<PromotionDetailsHolder>(R.layout.list_item_promotion_details) {

    /**
     * Must be set before bind runs; as lateinit, reading it unset throws.
     */
    @EpoxyAttribute
    lateinit var data: PromotionDetailsDescriptionModel

    override fun bind(holder: PromotionDetailsHolder) {
        with(holder.binding) {
            tvPublishedAt.text = data.dateRange
            tvPromotionName.text = data.title
            tvPromotionDescription.text = data.description
        }
    }

    override fun createNewHolder(parent: ViewParent): PromotionDetailsHolder =
        PromotionDetailsHolder(parent)
}
