/*
 * Keeps every part of the list in private fields and turns them into Epoxy models in one pass of
 * buildModels. Each setter replaces a single field and requests a build, so the order of setter
 * calls doesn't matter, only the state at build time. The empty state takes precedence and ends
 * the build; otherwise nothing is built until setShowData(true). Clicks go straight to the
 * constructor's callbacks, with two exceptions: the promo expand toggle, whose state lives only
 * here, and the keyboard's done, which reads the field of the last bound promo row.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.content.Context
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.presentation.models.cart.AdditiveCartProductModel
import co.jalrovex.tokyo.cart.presentation.models.cart.CartItemsWithAdditivesModel
import co.jalrovex.tokyo.cart.presentation.models.cart.CartProductModel
import co.jalrovex.tokyo.cart.presentation.models.cart.DeliveryInfoModel
import co.jalrovex.tokyo.cart.presentation.models.cart.DiscountModel
import co.jalrovex.tokyo.cart.presentation.models.cart.SuggestedProductModel
import co.jalrovex.tokyo.cart.presentation.models.cart.TotalModel
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController

/**
 * The cart list: the rows, the additions, the packing row, the promo code, the discounts, the
 * delivery price and the total, then the recommended products; or only the empty state. Each
 * setter stores its part and rebuilds the list.
 */
class CartController(
    private val context: Context,
    private val onIncreaseClicked: (CartProductModel) -> Unit,
    private val onDecreaseClicked: (CartProductModel) -> Unit,
    private val onProductClicked: (CartProductModel) -> Unit,
    private val onDeleteClicked: (CartProductModel) -> Unit,
    private val onAdditionalProductClicked: (CartProductModel) -> Unit,
    private val onPackagingClicked: () -> Unit,
    private val onActivatePromoClicked: (String) -> Unit,
    private val onPromoTextChanged: (String) -> Unit,
    private val onSuggestedProductClicked: (SuggestedProductModel) -> Unit,
    private val onIncreaseSuggestedClicked: (SuggestedProductModel) -> Unit,
    private val onDecreaseSuggestedClicked: (SuggestedProductModel) -> Unit,
    private val onIncreaseAdditiveClicked: (AdditiveCartProductModel) -> Unit,
    private val onDecreaseAdditiveClicked: (AdditiveCartProductModel) -> Unit,
    private val onBack: () -> Unit
) : EpoxyController() {

    /**
     * Starts empty, so a build before setCartItems shows no product or addition rows.
     */
    private var cartItems = CartItemsWithAdditivesModel(emptyList(), emptyList())
    private var discounts: List<DiscountModel> = emptyList()
    /**
     * False until the screen says otherwise; with both flags false the list stays empty.
     */
    private var showData = false
    private var showEmptyState = false
    /**
     * Null means no total row is built.
     */
    private var totalInfo: TotalModel? = null
    /**
     * Only DeliveryInfoModel.DeliveryRequired produces a row; this default produces none.
     */
    private var deliveryInfo: DeliveryInfoModel = DeliveryInfoModel.NoDeliveryPriceShown
    private var additivesTotalPrice = ""
    private var isPromoActive = false
    /**
     * Changed only by the promo row's expand click, never by a setter, so it survives every
     * rebuild triggered from outside.
     */
    private var isPromoExpanded = false
    private var showPromoLoader = false
    private var promoCode = ""
    /**
     * No error is shown until setShowPromoError says otherwise.
     */
    private var promoError = SimpleErrorModel(false)
    /** The promo row last bound: its field holds the code typed, which the keyboard's done applies. */
    private var promoHolder: PromoCodeHolder? = null
    /**
     * Starts as the resource's packing text until setPackagesLabel replaces it.
     */
    private var packagesLabel = context.getString(R.string.label_cart_packing)
    private var suggestedProducts: List<SuggestedProductModel> = emptyList()

    fun setCartItems(items: CartItemsWithAdditivesModel) {
        cartItems = items
        // Epoxy runs buildModels later, so several setter calls before that lead to one build.
        requestModelBuild()
    }

    fun setDiscounts(discounts: List<DiscountModel>) {
        this.discounts = discounts
        requestModelBuild()
    }

    fun setShowData(show: Boolean) {
        showData = show
        requestModelBuild()
    }

    fun setShowEmptyState(show: Boolean) {
        showEmptyState = show
        requestModelBuild()
    }

    fun setTotalInfo(total: TotalModel) {
        totalInfo = total
        requestModelBuild()
    }

    fun setDeliveryInfo(deliveryInfo: DeliveryInfoModel) {
        this.deliveryInfo = deliveryInfo
        requestModelBuild()
    }

    fun setAdditivesTotalPrice(totalPrice: String) {
        additivesTotalPrice = totalPrice
        requestModelBuild()
    }

    fun setSetActivePromo(isActive: Boolean) {
        isPromoActive = isActive
        requestModelBuild()
    }

    fun setShowPromoLoader(show: Boolean) {
        showPromoLoader = show
        requestModelBuild()
    }

    fun setSetPromoCode(promoCode: String) {
        this.promoCode = promoCode
        requestModelBuild()
    }

    fun setShowPromoError(error: SimpleErrorModel) {
        promoError = error
        requestModelBuild()
    }

    fun setPackagesLabel(label: String) {
        packagesLabel = label
        requestModelBuild()
    }

    fun setSuggestedProducts(products: List<SuggestedProductModel>) {
        suggestedProducts = products
        requestModelBuild()
    }

    override fun buildModels() {
        // Checked first and returning, so the empty state shows even while showData is true.
        if (showEmptyState) {
            CartEmptyStateEpoxyModel_()
                .id("empty_state")
                .goToMenuClickListener(onBack)
                .addTo(this)
            return
        }
        if (!showData) return

        cartItems.items.forEach { item ->
            CartProductEpoxyModel_()
                .id("product", "${item.cartItemId ?: item.id}_${item.isRecommended}")
                .product(item)
                .increaseClickListener(onIncreaseClicked)
                .decreaseClickListener(onDecreaseClicked)
                .productClickListener(onProductClicked)
                .deleteClickListener(onDeleteClicked)
                .additionalProductClickListener(onAdditionalProductClicked)
                .addTo(this)
        }

        // The heading and the additions appear together, and only when there is at least one
        // addition.
        if (cartItems.additives.isNotEmpty()) {
            AdditivesTitleEpoxyModel_()
                .id("additives_title")
                .totalPrice(additivesTotalPrice)
                .addTo(this)
            cartItems.additives.forEach { additive ->
                AdditiveProductEpoxyModel_()
                    .id("additive", additive.id.toLong())
                    .item(additive)
                    .increaseClickListener(onIncreaseAdditiveClicked)
                    .decreaseClickListener(onDecreaseAdditiveClicked)
                    .addTo(this)
            }
        }

        PackingEpoxyModel_()
            .id("packing")
            .label(packagesLabel)
            .onPackagingClickListener(onPackagingClicked)
            .addTo(this)

        // Once data is shown, the promo row is always built, whatever its state.
        PromoCodeEpoxyModel_()
            .id("promo")
            .promoCode(promoCode)
            .isExpanded(isPromoExpanded)
            .isActive(isPromoActive)
            .showLoader(showPromoLoader)
            .showError(promoError)
            .textChangeListener(onPromoTextChanged)
            .expandClickLisener {
                // Toggles locally and rebuilds; the promo model receives the new isExpanded on the
                // next build.
                isPromoExpanded = !isPromoExpanded
                requestModelBuild()
            }
            .onBind { _, holder, _ -> promoHolder = holder }
            .doneClickListener { promoHolder?.let { onActivatePromoClicked(it.binding.etPromo.text.toString()) } }
            .activatePromoClickListener(onActivatePromoClicked)
            .addTo(this)

        discounts.forEach { discount ->
            DiscountEpoxyModel_()
                .id("discount", discount.id.toLong())
                .discount(discount)
                .addTo(this)
        }

        (deliveryInfo as? DeliveryInfoModel.DeliveryRequired)?.let { info ->
            DeliveryInfoEpoxyModel_()
                .id("delivery_info")
                .deliveryInfo(info)
                .addTo(this)
        }

        // Comes after discounts and delivery; without setTotalInfo it is skipped.
        totalInfo?.let { total ->
            TotalEpoxyModel_()
                .id("total")
                .total(total)
                .addTo(this)
        }

        // The heading and the carousel appear together, only with at least one recommendation.
        if (suggestedProducts.isNotEmpty()) {
            SuggestedProductsTitleEpoxyModel_()
                .id("suggested_title")
                .addTo(this)
            CarouselModel_()
                .id("suggested_products")
                .numViewsToShowOnScreen(SUGGESTED_PRODUCTS_ON_SCREEN)
                .models(
                    suggestedProducts.map { product ->
                        SuggestedProductEpoxyModel_()
                            .id("suggested", product.id)
                            .product(product)
                            .clickListener(onSuggestedProductClicked)
                            .increaseClickListener(onIncreaseSuggestedClicked)
                            .decreaseClickListener(onDecreaseSuggestedClicked)
                    }
                )
                .addTo(this)
        }
    }

    private companion object {
        /**
         * 2.3 views across: two whole cards and a third one partly visible.
         */
        const val SUGGESTED_PRODUCTS_ON_SCREEN = 2.3f
    }
}
