/*
 * Binds a stop-list product row. It shows the product's name and its unavailable label, then loads
 * the product image into the image view through Picasso. The image is fitted and center-cropped,
 * then its corners are rounded with a radius taken from a dimension resource.
 */
package co.jalrovex.tokyo.cart_core.ui.stoplist.adapter

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.cart_core.R
import co.jalrovex.tokyo.cart_core.presentation.models.StopListProductModel
import co.jalrovex.tokyo.resources.resources

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.squareup.picasso.Picasso

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

@EpoxyModelClass
abstract class StopListProductEpoxyModel : BaseEpoxyModel<StopListProductHolder>(R.layout.list_item_stop_list_product) {

    @EpoxyAttribute
    lateinit var product: StopListProductModel

    override fun bind(holder: StopListProductHolder) {
        holder.binding.run {
            tvProductName.text = product.productName
            tvStopList.text = product.unavailableLabel
            // fit() waits until the image view has been measured and sizes the image to it;
            // centerCrop then fills those bounds, and the rounded-corner transform runs last on
            // the cropped image.
            Picasso.get()
                    .load(product.productImage)
                    .fit()
                    .centerCrop()
                    .transform(
                            RoundedCornersTransformation(
                                    holder.resources().getDimensionPixelOffset(R.dimen._10dp),
                                    0
                            )
                    )
                    .into(holder.binding.ivProductImage)
        }
    }
}
