/*
 * Keeps three pieces of state: the product, the recommended products and whether the ingredients
 * are open. Each setter stores its piece and asks for a rebuild, and buildModels reads all three
 * together. The product and the recommendations arrive separately and in either order.
 * Recommendations that arrive first are kept and appear once a product is set. The ingredients
 * flag lives only here and changes only through the header's click.
 */
package co.jalrovex.tokyo.catalog.ui.productcard.adapter

import co.jalrovex.tokyo.catalog.presentation.model.ProductModel
import co.jalrovex.tokyo.catalog.ui.productslist.adapter.ProductEpoxyModel_
import co.jalrovex.tokyo.catalog_core.presentation.models.ProductDetailsModel
import co.jalrovex.tokyo.resources.ui.adapter.PageProgressEpoxyModel_

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.EpoxyController

/**
 * The product card's list: a loader until the product is known, then its header, the
 * collapsible ingredients and the recommended products with their cart controls.
 */
class ProductCardController(
    private val onFavoriteClicked: () -> Unit,
    private val onIncreaseRecommendedClicked: (ProductModel) -> Unit,
    private val onDecreaseRecommendedClicked: (ProductModel) -> Unit
) : EpoxyController() {

    @AutoModel
    lateinit var ingredientsHeader: ProductCardIngredientsHeaderEpoxyModel_

    @AutoModel
    lateinit var recommendedTitle: ProductCardRecommendedTitleEpoxyModel_

    @AutoModel
    lateinit var ingredients: ProductCardIngredientsEpoxyModel_

    @AutoModel
    lateinit var productInfo: ProductCardHeaderEpoxyModel_

    @AutoModel
    lateinit var loader: PageProgressEpoxyModel_

    /**
     * Null means loading: buildModels then adds only the loader.
     */
    private var product: ProductDetailsModel? = null
    /**
     * Kept through setLoading, so the old list reappears under the next product unless it is
     * replaced.
     */
    private var recommendedProducts: List<ProductModel> = emptyList()
    /**
     * Not reset by setProduct or setLoading, so the next product opens with the panel as the user
     * left it.
     */
    private var ingredientsOpen = false

    fun setLoading() {
        // Only the product is cleared; the recommendations stay stored for the next build.
        product = null
        requestModelBuild()
    }

    fun setProduct(details: ProductDetailsModel) {
        product = details
        requestModelBuild()
    }

    fun setRecommendedProducts(products: List<ProductModel>) {
        recommendedProducts = products
        requestModelBuild()
    }

    override fun buildModels() {
        // Copied into a local val so the null check smart-casts; the property is a mutable var.
        val details = product
        if (details == null) {
            loader.addTo(this)
            // While loading, nothing below the loader is built, recommendations included.
            return
        }

        productInfo
            .product(details)
            .favoriteClickListener(onFavoriteClicked)
            .addTo(this)

        val composition = details.ingredients
        // Null, empty or whitespace-only compositions, e.g. "  ", add neither the header nor the
        // panel.
        if (!composition.isNullOrBlank()) {
            ingredientsHeader
                .open(ingredientsOpen)
                .clickListener {
                    // The flip plus a rebuild binds the header with the new open state and adds or
                    // drops the ingredients row in the same pass.
                    ingredientsOpen = !ingredientsOpen
                    requestModelBuild()
                }
                .addTo(this)
            if (ingredientsOpen) {
                ingredients.ingredients(composition).addTo(this)
            }
        }

        // The title appears only with at least one recommendation, so an empty list leaves no
        // orphan heading.
        if (recommendedProducts.isNotEmpty()) {
            recommendedTitle.addTo(this)
            // The "recommended" prefix with the product id gives each row a stable id across
            // rebuilds; both cart callbacks receive the row's ProductModel.
            recommendedProducts.forEach { recommended ->
                ProductEpoxyModel_()
                    .id("recommended", recommended.id)
                    .product(recommended)
                    .increaseClickListener(onIncreaseRecommendedClicked)
                    .decreaseClickListener(onDecreaseRecommendedClicked)
                    .addTo(this)
            }
        }
    }
}
