/*
 * Renders one promotion image in the carousel. bind clips the image view to its outline, sets the
 * image variants and puts the click listener on the card root. unbind removes that listener, so a
 * recycled view does not call back for a promotion it no longer shows.
 */
package co.jalrovex.tokyo.promotions_core.ui.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.promotions_core.R
import co.jalrovex.tokyo.promotions_core.databinding.ListItemPromotionImageBinding
import co.jalrovex.tokyo.promotions_core.presentation.models.PromotionImageModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * A promotion's title image in [PromotionsCarousel]; a tap reports the promotion id.
 */
@EpoxyModelClass
abstract class PromotionImageEpoxyModel :
    BaseEpoxyModel<PromotionImageEpoxyModel.Holder>(R.layout.list_item_promotion_image) {

    @EpoxyAttribute
    lateinit var promotion: PromotionImageModel

    /**
     * Excluded from Epoxy's equality check, so passing a new lambda does not count as a changed
     * row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var clickListener: (promotionId: Long) -> Unit

    override fun bind(holder: Holder) {
        with(holder.binding) {
            ivPromotionImage.clipToOutline = true
            ivPromotionImage.setImages(promotion.image)
            // The id is read from this model's promotion at tap time.
            root.setOnClickListener { clickListener(promotion.id) }
        }
    }

    override fun unbind(holder: Holder) {
        holder.binding.root.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent) = Holder(parent)

    class Holder(parent: ViewParent) : BaseEpoxyHolder<ListItemPromotionImageBinding>(parent) {
        override fun bindingFactory(view: View) = ListItemPromotionImageBinding.bind(view)
    }
}
