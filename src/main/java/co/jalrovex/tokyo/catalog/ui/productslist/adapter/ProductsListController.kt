/*
 * Renders one ProductsListModel, stored by setModel, into Epoxy rows on every build. Each product
 * becomes one of three row kinds, and at most one bottom row follows: an error, the page spinner
 * or the empty message. The spinner drives paging, because binding it calls onLoadNextPage. The
 * private models take their data through constructors instead of generated builders; the promo and
 * stop-list models define their own equality over the product.
 */
package co.jalrovex.tokyo.catalog.ui.productslist.adapter

import android.view.ViewParent

import co.jalrovex.tokyo.catalog.presentation.model.ProductModel
import co.jalrovex.tokyo.catalog.presentation.productslist.ProductsListModel
import co.jalrovex.tokyo.catalog.ui.catalog.adapter.CatalogChipFilterEpoxyModel_
import co.jalrovex.tokyo.catalog.ui.catalog.adapter.CatalogFiltersCarouselModel_
import co.jalrovex.tokyo.catalog.ui.common.adapter.CatalogMessageEpoxyModel_
import co.jalrovex.tokyo.catalog.ui.common.adapter.CatalogProgressEpoxyModel_
import co.jalrovex.tokyo.utils.domain.entities.TagEntity

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController

/**
 * The products list: sort row, selected tags, category description, then either the age question
 * or the products (promo and out-of-stock ones in their own rows), and the next-page spinner,
 * whose appearance asks for that page.
 */
class ProductsListController(
    private val onSortClicked: () -> Unit,
    private val onRemoveTagClicked: (TagEntity) -> Unit,
    private val onProductClicked: (ProductModel) -> Unit,
    private val onIncreaseClicked: (ProductModel) -> Unit,
    private val onDecreaseClicked: (ProductModel) -> Unit,
    private val onAgeConfirmed: () -> Unit,
    private val onAgeCancelled: () -> Unit,
    private val onLoadNextPage: () -> Unit,
    private val onRetryClicked: () -> Unit,
    private val emptyText: String
) : EpoxyController() {

    /**
     * Null until the first setModel; until then the list is empty.
     */
    private var model: ProductsListModel? = null

    fun setModel(listModel: ProductsListModel) {
        model = listModel
        requestModelBuild()
    }

    override fun buildModels() {
        // Nothing at all is built without a model, not even the sort row.
        val state = model ?: return

        ProductFiltersEpoxyModel_()
            .id("sort")
            .sortMode(state.sortMode)
            .sortTypeClickListener(onSortClicked)
            .addTo(this)

        // No tags means no carousel row at all.
        if (state.tags.isNotEmpty()) {
            CatalogFiltersCarouselModel_()
                .id("tags")
                .padding(Carousel.Padding.dp(16, 0, 16, 8, 8))
                .models(
                    state.tags.map { tag ->
                        CatalogChipFilterEpoxyModel_()
                            .id("tag", tag.id)
                            .tag(tag)
                            .removeClickListener(onRemoveTagClicked)
                    }
                )
                .addTo(this)
        }

        // The id includes the text, so a new description is a new row rather than a rebind.
        state.description?.let { text ->
            DescriptionModel(text).id("description", text).addTo(this)
        }

        // The age question takes the place of the products and the bottom row; return skips both.
        if (state.showAgeRestriction) {
            AgeRestrictionModel(onAgeConfirmed, onAgeCancelled).id("age_restriction").addTo(this)
            return
        }

        // Every kind of product row uses the id prefix "product", so a product that moves between
        // kinds keeps its id.
        state.products.forEach { product ->
            when {
                // Checked first, so a promo product that is out of stock gets the stop-list row.
                product.inStopList ->
                    StopListedProductModel(product, onProductClicked)
                        .id("product", product.id)
                        .addTo(this)
                product.isPromo ->
                    PromoModel(product, onProductClicked, onIncreaseClicked, onDecreaseClicked)
                        .id("product", product.id)
                        .addTo(this)
                else ->
                    ProductEpoxyModel_()
                        .id("product", product.id)
                        .product(product)
                        .clickListener(onProductClicked)
                        .increaseClickListener(onIncreaseClicked)
                        .decreaseClickListener(onDecreaseClicked)
                        .addTo(this)
            }
        }

        // The branches rank error, then spinner, then empty message. With isLoading true and no
        // products, the spinner shows, not the empty text.
        val error = state.errorText
        when {
            error != null ->
                CatalogMessageEpoxyModel_()
                    .id("error")
                    .message(error)
                    .retryClickListener(onRetryClicked)
                    .addTo(this)
            // With 20 products the id is ("page_progress", 20). When the list reaches 40, a new
            // model is bound and onLoadNextPage fires once more.
            state.isLoading || state.hasMorePages ->
                // A new id per page, so the spinner is bound (and asks for a page) again after each one.
                CatalogProgressEpoxyModel_()
                    .id("page_progress", state.products.size.toLong())
                    .onBind { _, _, _ -> onLoadNextPage() }
                    .addTo(this)
            state.products.isEmpty() ->
                CatalogMessageEpoxyModel_()
                    .id("empty")
                    .message(emptyText)
                    .addTo(this)
        }
    }

    /**
     * Sets text in its constructor, so the builder can add the row with only an id.
     */
    private class DescriptionModel(private val description: String) : CategoryDescriptionEpoxyModel() {
        init {
            text = description
        }
    }

    /**
     * Takes both answers through its constructor and gives ViewHolder, over the age-restriction
     * layout, as its holder.
     */
    private class AgeRestrictionModel(onConfirm: () -> Unit, onCancel: () -> Unit) : AgeRestrictionEpoxyModel() {
        init {
            onConfirmClickListener = onConfirm
            onCancelClickListener = onCancel
        }

        override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder(parent)
    }

    /**
     * Equal while the product is, so the row is bound again when e.g. its cart quantity changes.
     */
    private class PromoModel(
        productModel: ProductModel,
        onClick: (ProductModel) -> Unit,
        onIncrease: (ProductModel) -> Unit,
        onDecrease: (ProductModel) -> Unit
    ) : PromoProductEpoxyModel() {
        init {
            product = productModel
            clickListener = onClick
            increaseClickListener = onIncrease
            decreaseClickListener = onDecrease
        }

        /**
         * Adds the product to the parent's equality, and the hashCode below mixes in the same
         * product so equal models hash alike.
         */
        override fun equals(other: Any?): Boolean =
            super.equals(other) && other is PromoModel && other.product == product

        override fun hashCode(): Int = 31 * super.hashCode() + product.hashCode()
    }

    /**
     * Internal so the search results controller can reuse the same out-of-stock row.
     */
    internal class StopListedProductModel(
        productModel: ProductModel,
        onClick: (ProductModel) -> Unit
    ) : ProductInStopListEpoxyModel() {
        init {
            product = productModel
            clickListener = onClick
        }

        /**
         * The same product-based equality as PromoModel, with hashCode kept consistent with it.
         */
        override fun equals(other: Any?): Boolean =
            super.equals(other) && other is StopListedProductModel && other.product == product

        override fun hashCode(): Int = 31 * super.hashCode() + product.hashCode()
    }
}
