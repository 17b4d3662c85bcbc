/*
 * Describes one promotion row in an Epoxy list. bind fills the image, name and date range from
 * model and wires taps on the root view to clickListener. unbind clears that listener, so a
 * recycled view never calls back into a stale model.
 */
package co.jalrovex.tokyo.promotions.ui.promotionslist.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.promotions.R
import co.jalrovex.tokyo.promotions.presentation.model.ShortPromotionModel

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass(layout = R.layout.list_item_promotion)
abstract class PromotionEpoxyModel : BaseEpoxyModel<PromotionHolder>(R.layout.list_item_promotion) {

    @EpoxyAttribute
    lateinit var model: ShortPromotionModel

    @EpoxyAttribute
    lateinit var clickListener: (position: Int) -> Unit

    /**
     * Set by whoever builds the model, and passed unchanged to clickListener. It is not read from
     * the holder's adapter position.
     */
    @EpoxyAttribute
    var listPosition: Int = 0

    override fun bind(holder: PromotionHolder) = with(holder.binding) {

        // Clipping to the outline keeps the image inside the view's outline shape instead of
        // drawing past its corners.
        ivPromotionImage.setClipToOutline(true)
        ivPromotionImage.setImages(model.image)
        tvPromotionName.setText(model.title)
        tvPromotionDescription.setText(model.dateRange)

        root.setOnClickListener {
            clickListener(listPosition)
        }
    }

    /**
     * Runs when the view is recycled, dropping the lambda that captured this model.
     */
    override fun unbind(holder: PromotionHolder) = with(holder.binding) {
        root.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): PromotionHolder {
        return PromotionHolder(parent)
    }

}
