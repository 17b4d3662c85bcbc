/*
 * Draws one unavailable present row from its model: the name, the current and old prices, a tag,
 * and the image. The old price is struck through and the tag is shown on every bind. When the
 * model has no discount percentage, the tag falls back to a fixed label. Every view comes from the
 * holder's generated binding.
 */
package co.jalrovex.tokyo.cart.ui.placeorder.unavailable_present.adapter

import android.graphics.Paint
import android.view.ViewParent
import androidx.core.view.isVisible
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.presentation.models.placeorder.UnavailablePresentModel
import co.jalrovex.tokyo.resources.presentation.models.Image
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * A present the order can't have: image, name, its price now and the struck-out usual price, and
 * the discount tag.
 */
@EpoxyModelClass
abstract class UnavailablePresentEpoxyModel : BaseEpoxyModel<UnavailablePresentHolder>(
    R.layout.list_item_unavailable_present
) {

    @EpoxyAttribute
    lateinit var present: UnavailablePresentModel

    override fun bind(holder: UnavailablePresentHolder) = with(holder.binding) {
        tvPresentName.text = present.name
        tvCurrentPrice.text = present.currentPrice
        tvOldPrice.text = present.oldPrice
        // The flag is OR-ed in, so other paint flags stay, and it is set again on each bind, so a
        // reused view always has it.
        tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // A null discountPercentage shows the unavailable present label instead.
        tvProductPresentTag.text = present.discountPercentage ?: root.context.getString(R.string.label_unavailable_present_tag)
        tvProductPresentTag.isVisible = true
        // The when covers both Image kinds, a resource id or a set of variants.
        when (val image = present.image) {
            is Image.Resource -> ivPresent.setImageResource(image.resource)
            is Image.Variants -> ivPresent.setImageVariations(image.variants)
        }
    }

    override fun createNewHolder(parent: ViewParent): UnavailablePresentHolder = UnavailablePresentHolder(parent)
}
