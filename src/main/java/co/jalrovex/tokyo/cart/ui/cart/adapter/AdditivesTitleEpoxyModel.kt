/*
 * Heading row above the additions: totalPrice is shown as given, and because it is a hashed Epoxy
 * attribute, a changed sum rebinds the row. createNewHolder supplies the AdditivesTitleHolder that
 * bind writes to.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.cart.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * The heading of the additions, with what they add to the sum.
 */
@EpoxyModelClass
abstract class AdditivesTitleEpoxyModel : BaseEpoxyModel<AdditivesTitleHolder>(R.layout.list_item_cart_additives_title) {

    @EpoxyAttribute
    lateinit var totalPrice: String

    override fun bind(holder: AdditivesTitleHolder) {
        holder.binding.tvAdditionalProductsPrice.text = totalPrice
    }

    override fun createNewHolder(parent: ViewParent): AdditivesTitleHolder = AdditivesTitleHolder(parent)
}
