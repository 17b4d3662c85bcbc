/*
 * Binds one gallery picture of the details list. The controller sets the image variants, and bind
 * hands the whole list to the item's image view. The nested Holder builds its binding from the
 * item view through the layout's binding class.
 */
package co.jalrovex.tokyo.promotions.ui.promotion.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.core.ui.ImageVariant
import co.jalrovex.tokyo.promotions.R
import co.jalrovex.tokyo.promotions.databinding.ListItemPromotionDetailsGalleryImageBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * One picture of the promotion gallery, under the description.
 */
@EpoxyModelClass
abstract class PromotionDetailsGalleryImageEpoxyModel :
    BaseEpoxyModel<PromotionDetailsGalleryImageEpoxyModel.Holder>(R.layout.list_item_promotion_details_gallery_image) {

    /**
     * Must be set before the model is bound; the controller sets it for each gallery picture.
     */
    @EpoxyAttribute
    lateinit var image: List<ImageVariant>

    override fun bind(holder: Holder) {
        holder.binding.ivGalleryImage.setImages(image)
    }

    /**
     * Each new holder wraps its item view through bindingFactory.
     */
    override fun createNewHolder(parent: ViewParent) = Holder(parent)

    class Holder(parent: ViewParent) : BaseEpoxyHolder<ListItemPromotionDetailsGalleryImageBinding>(parent) {
        override fun bindingFactory(view: View) = ListItemPromotionDetailsGalleryImageBinding.bind(view)
    }
}
