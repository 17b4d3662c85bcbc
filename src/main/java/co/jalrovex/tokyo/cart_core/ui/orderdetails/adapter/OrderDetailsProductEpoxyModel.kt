/*
 * Binds one ordered product row in Epoxy: name, unit price, total and quantity arrive as
 * ready-made text, and the image is loaded through Picasso.
 */
package co.jalrovex.tokyo.cart_core.ui.orderdetails.adapter

import com.airbnb.epoxy.EpoxyModelClass
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.cart_core.R
import co.jalrovex.tokyo.cart_core.presentation.models.OrderProductModel
import co.jalrovex.tokyo.resources.resources

import com.airbnb.epoxy.EpoxyAttribute
import com.squareup.picasso.Picasso

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

@EpoxyModelClass
abstract class OrderDetailsProductEpoxyModel: BaseEpoxyModel<OrderDetailsProductHolder>(R.layout.list_item_order_details_product) {

    @EpoxyAttribute
    lateinit var product: OrderProductModel

    override fun bind(holder: OrderDetailsProductHolder) {
        val binding = holder.binding
        // The lambda gets a possibly null image variation, so load may receive a null url.
        binding.ivImage.setImageVariations(product.image) {
            Picasso.get()
                .load(it?.url)
                .fit()
                .centerCrop()
                .transform(RoundedCornersTransformation(holder.resources().getDimensionPixelOffset(R.dimen._10dp), 0))
        }

        // Prices and quantity are shown as given, with no formatting here.
        binding.tvName.text = product.name
        binding.tvItemPrice.text = product.itemPrice
        binding.tvTotalPrice.text = product.totalPrice
        binding.tvQuantity.text = product.quantity
    }

    override fun createNewHolder(parent: ViewParent): OrderDetailsProductHolder {
        return OrderDetailsProductHolder(parent)
    }
}
