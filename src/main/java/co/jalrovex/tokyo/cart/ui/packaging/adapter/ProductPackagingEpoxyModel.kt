/*
 * Epoxy model for one unpacked product: bind calls bindDraggableProduct with no bag index, so a
 * drag from here is read as coming from the unpacked products. unbind clears the long-press
 * listener, so a recycled cell can't start a drag for the product it showed before.
 */
package co.jalrovex.tokyo.cart.ui.packaging.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.presentation.models.PackageProductModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * An unpacked product; a long press drags one unit of it into a bag.
 */
@EpoxyModelClass
abstract class ProductPackagingEpoxyModel : BaseEpoxyModel<ProductPackagingHolder>(R.layout.list_item_product_packaging) {

    @EpoxyAttribute
    lateinit var product: PackageProductModel

    override fun bind(holder: ProductPackagingHolder) {
        holder.binding.bindDraggableProduct(product, null)
    }

    override fun unbind(holder: ProductPackagingHolder) {
        holder.binding.root.setOnLongClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): ProductPackagingHolder = ProductPackagingHolder(parent)
}
