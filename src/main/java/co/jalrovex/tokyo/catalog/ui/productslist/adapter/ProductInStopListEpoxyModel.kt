/*
 * Renders a product card in its stop-list form. Bind fills the name and image from product and
 * sends taps on the whole card to clickListener. Unbind removes that tap handler. Both lateinit
 * fields must be set before bind, and createNewHolder supplies the holder that Epoxy binds.
 */
package co.jalrovex.tokyo.catalog.ui.productslist.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.presentation.model.ProductModel
import co.jalrovex.tokyo.resources.resources
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

abstract class ProductInStopListEpoxyModel :
    BaseEpoxyModel<ProductInStopListHolder>(R.layout.list_item_product_card_stoplist) {

    lateinit var clickListener: (ProductModel) -> Unit
    lateinit var product: ProductModel

    override fun bind(holder: ProductInStopListHolder) {
        with(holder.binding) {
            // The lambda reads product only when tapped, so it reports whatever product the model
            // holds at that moment.
            root.setOnClickListener {
                clickListener.invoke(product)
            }

            tvProductName.text = product.name

            // For the variation it is given, Picasso loads that URL, scales and crops it to fill
            // the view, and rounds its corners by the _10dp dimension.
            ivProductImage.setImageVariations(product.image) {
                Picasso.get()
                    .load(it?.url)
                    .fit()
                    .centerCrop()
                    .transform(
                        RoundedCornersTransformation(
                            holder.resources().getDimensionPixelOffset(R.dimen._10dp),
                            0,
                        )
                    )
            }
        }
    }

    override fun unbind(holder: ProductInStopListHolder) {
        // Only the card click is cleared here, because it is the only listener that bind sets.
        holder.binding.root.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): ProductInStopListHolder {
        return ProductInStopListHolder(parent)
    }
}
