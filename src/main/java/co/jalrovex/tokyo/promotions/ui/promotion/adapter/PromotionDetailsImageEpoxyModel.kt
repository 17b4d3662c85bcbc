/*
 * Binds the title image at the top of the details list. The controller passes the promotion's
 * image variants, and bind hands the whole list to the item's image view.
 */
package co.jalrovex.tokyo.promotions.ui.promotion.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.core.ui.ImageVariant
import co.jalrovex.tokyo.promotions.R
import co.jalrovex.tokyo.promotions.databinding.ListItemPromotionDetailsImageBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * The title image at the top of the promotion page.
 */
@EpoxyModelClass
abstract class PromotionDetailsImageEpoxyModel :
    BaseEpoxyModel<PromotionDetailsImageEpoxyModel.Holder>(R.layout.list_item_promotion_details_image) {

    /**
     * Must be set before binding; in the controller it comes from the promotion's titleImage.
     */
    @EpoxyAttribute
    lateinit var image: List<ImageVariant>

    override fun bind(holder: Holder) {
        holder.binding.ivPromotionImage.setImages(image)
    }

    /**
     * The nested Holder builds the binding from the item view.
     */
    override fun createNewHolder(parent: ViewParent) = Holder(parent)

    class Holder(parent: ViewParent) : BaseEpoxyHolder<ListItemPromotionDetailsImageBinding>(parent) {
        override fun bindingFactory(view: View) = ListItemPromotionDetailsImageBinding.bind(view)
    }
}
