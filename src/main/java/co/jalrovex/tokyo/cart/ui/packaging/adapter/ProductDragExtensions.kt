package co.jalrovex.tokyo.cart.ui.packaging.adapter

import android.content.ClipData
import android.view.View
import co.jalrovex.tokyo.cart.databinding.ListItemProductPackagingBinding
import co.jalrovex.tokyo.cart.presentation.models.PackageProductModel
import co.jalrovex.tokyo.cart.presentation.models.packaging.ProductMoveEvent

/**
 * Shows [product] in a product cell and lets a long press drag one unit of it away. The drag
 * carries "cartItemId/packageIndex" ([ProductMoveEvent]; no index for the unpacked products) as
 * its clip text, and the cell (tagged with the product) as its local state.
 */
internal fun ListItemProductPackagingBinding.bindDraggableProduct(product: PackageProductModel, packageIndex: Int?) {
    tvTitle.text = product.title
    ivImage.setImageVariations(product.image)
    root.tag = product
    product.updateCountViewState(root, false)
    root.setOnLongClickListener { view ->
        val event = ProductMoveEvent(product.id, packageIndex)
        val started = view.startDragAndDrop(
            ClipData.newPlainText(CLIP_LABEL, event.toString()),
            View.DragShadowBuilder(view),
            view,
            0
        )
        if (started) product.updateCountViewState(view, true)
        started
    }
}

private const val CLIP_LABEL = "product"
