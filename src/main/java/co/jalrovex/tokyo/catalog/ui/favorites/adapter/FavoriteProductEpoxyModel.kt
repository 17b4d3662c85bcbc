/*
 * Draws one favorite product card in an Epoxy list, with name, price, a rounded image, and either
 * a favorite button or a quantity control. bind takes every value from product and sends each user
 * action to its own listener, passing the product along: favorite toggle, increase, decrease or
 * card tap. unbind detaches the three view listeners it set.
 */
package co.jalrovex.tokyo.catalog.ui.favorites.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.presentation.model.FavoriteProductModel
import co.jalrovex.tokyo.resources.ui.ProductListQuantityControlView
import co.jalrovex.tokyo.resources.resources
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

@EpoxyModelClass
abstract class FavoriteProductEpoxyModel
    : BaseEpoxyModel<FavoriteProductHolder>(R.layout.list_item_product_card_favorite) {

    @EpoxyAttribute
    lateinit var product: FavoriteProductModel

    // All four callbacks are DoNotHash, so only product decides whether Epoxy sees this model as
    // changed.
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var decreaseClickListener: (FavoriteProductModel) -> Unit

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var increaseClickListener: (FavoriteProductModel) -> Unit

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var favoriteToggleClickListener: (FavoriteProductModel) -> Unit

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var productClickListener: (FavoriteProductModel) -> Unit


    override fun bind(holder: FavoriteProductHolder) = with(holder.binding) {
        tvProductName.text = product.name
        tvCurrentPrice.text = product.price

        // The block gets a variation that may be null and returns a Picasso request. That request
        // fits and center-crops the image, then rounds its corners by the _10dp dimension with
        // zero margin.
        ivProductImage.setImageVariations(product.image) { variation ->
        Picasso.get()
            .load(variation?.url)
            .fit()
            .centerCrop()
            .transform(RoundedCornersTransformation(holder.resources().getDimensionPixelOffset(R.dimen._10dp), 0))
        }

        // A product already in the cart hides the favorite button. For example, a quantity of 2
        // hides it and a quantity of 0 shows it.
        if (product.cartQuantity > 0) btnFavorite.gone() else btnFavorite.visible()

        quantityControl.setQuantity(product.cartQuantity)
        // The control always gets the quantity but expands only when it is positive, the opposite
        // of the favorite button's visibility.
        quantityControl.isExpanded = product.cartQuantity > 0

        btnFavorite.setOnClickListener { favoriteToggleClickListener(product) }
        // A new listener is installed on each bind and captures the product of that bind.
        quantityControl.setQuantityChangeListener(object : ProductListQuantityControlView.QuantityChangeListener {
            override fun onIncreased() = increaseClickListener(product)
            override fun onDecreased() = decreaseClickListener(product)
        })

        root.setOnClickListener { productClickListener(product) }

    }

    override fun unbind(holder: FavoriteProductHolder) = with(holder.binding) {
        btnFavorite.setOnClickListener(null)
        quantityControl.setQuantityChangeListener(null)
        root.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent) = FavoriteProductHolder(parent)
}
