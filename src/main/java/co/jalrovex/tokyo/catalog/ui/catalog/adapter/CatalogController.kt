/*
 * Keeps the catalog home's state in private fields, and each setter updates one part of it before
 * requesting a rebuild. buildModels reads that state and emits rows in a fixed order, skipping
 * rows whose data is null or empty. Single-instance rows use @AutoModel fields, while orders,
 * slides, cards, tags and categories are built fresh on every pass with explicit ids. The slider
 * and the categories each have their own small loading and error state, and the setters keep those
 * states consistent.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import co.jalrovex.tokyo.catalog.presentation.model.CatalogCategoryModel
import co.jalrovex.tokyo.catalog.presentation.model.CatalogOrderModel
import co.jalrovex.tokyo.catalog.presentation.model.SliderDeepLinkModel
import co.jalrovex.tokyo.catalog.presentation.model.SliderModel
import co.jalrovex.tokyo.promotions_core.ui.adapter.PromotionsCarouselModel_
import co.jalrovex.tokyo.resources.presentation.models.CatalogCard
import co.jalrovex.tokyo.resources.ui.adapter.CatalogCardEpoxyModel_
import co.jalrovex.tokyo.utils.domain.entities.TagEntity

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController

/**
 * The catalog home, top to bottom: delivery/pickup switch, address, announcement, current orders,
 * banners, catalog cards, advent banner, search with the selected tags, and the categories two to
 * a row. Each setter rebuilds the list.
 */
class CatalogController(
    private val onTabSelected: (Int) -> Unit,
    private val onAddressClicked: () -> Unit,
    private val onOrderClicked: (CatalogOrderModel) -> Unit,
    private val onRateOrderClicked: (CatalogOrderModel) -> Unit,
    private val onSliderClicked: (SliderDeepLinkModel) -> Unit,
    private val onReloadSliderClicked: () -> Unit,
    private val onCardClicked: (CatalogCard) -> Unit,
    private val onAdventBannerClicked: () -> Unit,
    private val onSearchClicked: () -> Unit,
    private val onFiltersClicked: () -> Unit,
    private val onRemoveTagClicked: (TagEntity) -> Unit,
    private val onCategoryClicked: (CatalogCategoryModel) -> Unit,
    private val onReloadCategoriesClicked: () -> Unit
) : EpoxyController() {

    @AutoModel
    lateinit var adventBanner: AdventBannerEpoxyModel_

    @AutoModel
    lateinit var coloredNotice: ColoredNoticeEpoxyModel_

    @AutoModel
    lateinit var search: CatalogSearchEpoxyModel_

    @AutoModel
    lateinit var sliderError: SliderErrorEpoxyModel_

    @AutoModel
    lateinit var promotionsCarousel: PromotionsCarouselModel_

    @AutoModel
    lateinit var categoriesError: CategoriesErrorEpoxyModel_

    @AutoModel
    lateinit var filtersCarousel: CatalogFiltersCarouselModel_

    @AutoModel
    lateinit var catalogTypeSelection: CatalogTypeSelectionEpoxyModel_

    @AutoModel
    lateinit var address: CatalogAddressEpoxyModel_

    @AutoModel
    lateinit var alert: CatalogAlertEpoxyModel_

    @AutoModel
    lateinit var whiteNotice: WhiteNoticeEpoxyModel_

    private var selectedTab = 0
    private var addressText: String? = null
    private var toplineText: String? = null
    private var orders: List<CatalogOrderModel> = emptyList()
    private var slides: List<SliderModel> = emptyList()
    /**
     * A non-null value takes priority over slides when the list is built.
     */
    private var sliderErrorText: String? = null
    private var showAdventBanner = false
    private var tags: List<TagEntity> = emptyList()
    private var categories: List<CatalogCategoryModel> = emptyList()
    /**
     * setCategoriesLoading and setCategoriesError each reset the other's flag, so loading and the
     * error text are never both set through the setters.
     */
    private var categoriesLoading = false
    private var categoriesErrorText: String? = null

    fun setSelectedTab(index: Int) {
        selectedTab = index
        requestModelBuild()
    }

    fun setAddress(address: String) {
        addressText = address
        requestModelBuild()
    }

    fun setTopline(text: String?) {
        toplineText = text
        requestModelBuild()
    }

    fun setOrders(list: List<CatalogOrderModel>) {
        orders = list
        requestModelBuild()
    }

    /**
     * The error is cleared but the previous slides are kept. Old banners stay visible until
     * setSlides or setSliderError replaces them, since the slider has no loader row.
     */
    fun setSliderLoading() {
        sliderErrorText = null
        requestModelBuild()
    }

    fun setSlides(list: List<SliderModel>) {
        slides = list
        sliderErrorText = null
        requestModelBuild()
    }

    fun setSliderError(text: String) {
        // Slides are dropped so that a later setSliderLoading cannot bring back stale banners.
        slides = emptyList()
        sliderErrorText = text
        requestModelBuild()
    }

    fun setShowAdventBanner(show: Boolean) {
        showAdventBanner = show
        requestModelBuild()
    }

    fun setTags(list: List<TagEntity>) {
        tags = list
        requestModelBuild()
    }

    fun setCategoriesLoading() {
        // The old category list is kept in the field but hidden, because buildModels shows loaders
        // while this flag is set.
        categoriesLoading = true
        categoriesErrorText = null
        requestModelBuild()
    }

    fun setCategories(list: List<CatalogCategoryModel>) {
        categories = list
        categoriesLoading = false
        categoriesErrorText = null
        requestModelBuild()
    }

    fun setCategoriesError(text: String) {
        categories = emptyList()
        categoriesLoading = false
        categoriesErrorText = text
        requestModelBuild()
    }

    override fun buildModels() {
        // The delivery/pickup switch is always the first row, whatever the rest of the state is.
        catalogTypeSelection
            .selectedTab(selectedTab)
            .tabSelectionListener(onTabSelected)
            .addTo(this)

        // The address row is left out until setAddress has been called at least once.
        addressText?.let {
            address
                .address(it)
                .clickListener(onAddressClicked)
                .addTo(this)
        }

        toplineText?.let {
            alert.text(it).addTo(this)
        }

        // The arguments are Carousel.Padding.dp(left, top, right, bottom, itemSpacing): 16 dp on
        // the sides, 8 dp above and below, and 8 dp between orders.
        if (orders.isNotEmpty()) {
            CarouselModel_()
                .id("orders")
                .padding(Carousel.Padding.dp(16, 8, 16, 8, 8))
                .models(
                    orders.map { order ->
                        if (order.canSendFeedback) {
                            // Orders that can be rated get a model with a rate button. The
                            // "order_feedback" and "order" prefixes keep the ids of the two model
                            // types distinct for the same order number.
                            CatalogOrderFeedbackEpoxyModel_()
                                .id("order_feedback", order.number)
                                .order(order)
                                .orderClickListener(onOrderClicked)
                                .rateOrderClickListener(onRateOrderClicked)
                        } else {
                            CatalogOrderEpoxyModel_()
                                .id("order", order.number)
                                .order(order)
                                .orderClickListener(onOrderClicked)
                        }
                    }
                )
                .addTo(this)
        }

        // The error text is copied to a local so that it can be smart-cast; the else-if branch
        // shows banners only when there is no error.
        val sliderErrorMessage = sliderErrorText
        if (sliderErrorMessage != null) {
            sliderError
                .errorText(sliderErrorMessage)
                .retryClickListener(onReloadSliderClicked)
                .addTo(this)
        } else if (slides.isNotEmpty()) {
            promotionsCarousel
                .padding(Carousel.Padding.dp(16, 8, 16, 8, 8))
                .models(
                    slides.mapIndexed { index, slide ->
                        SliderEpoxyModel_()
                            .id("slide", index.toLong())
                            .slider(slide)
                            .onSliderClickListener(onSliderClicked)
                    }
                )
                .addTo(this)
        }

        // The cards row always appears, with one card per CatalogCard constant in declaration
        // order. Each card's id is its constant name, so it stays stable across rebuilds.
        CarouselModel_()
            .id("catalog_cards")
            .padding(Carousel.Padding.dp(16, 8, 16, 8, 8))
            .models(
                CatalogCard.values().mapIndexed { index, card ->
                    CatalogCardEpoxyModel_()
                        .id("catalog_card", card.name)
                        .card(card)
                        .cardIndex(index)
                        .clickListener(onCardClicked)
                }
            )
            .addTo(this)

        if (showAdventBanner) {
            adventBanner
                .clickListener(onAdventBannerClicked)
                .addTo(this)
        }

        search
            .searchClickListener(onSearchClicked)
            .filtersClickListener(onFiltersClicked)
            .selectedFiltersCount(tags.size)
            .addTo(this)

        // The tag chips follow the search row directly. The top padding is 0 so that they sit
        // close under the search row, and the carousel is skipped when no tags are selected.
        if (tags.isNotEmpty()) {
            filtersCarousel
                .padding(Carousel.Padding.dp(16, 0, 16, 8, 8))
                .models(
                    tags.map { tag ->
                        CatalogChipFilterEpoxyModel_()
                            .id("tag", tag.id)
                            .tag(tag)
                            .removeClickListener(onRemoveTagClicked)
                    }
                )
                .addTo(this)
        }

        val categoriesErrorMessage = categoriesErrorText
        // Here the error is checked before loading, which is the opposite order to the booking
        // menu. The setters keep the two apart, so the order only matters if both fields are
        // changed some other way.
        when {
            categoriesErrorMessage != null ->
                categoriesError
                    .errorText(categoriesErrorMessage)
                    .retryClickListener(onReloadCategoriesClicked)
                    .addTo(this)
            categoriesLoading ->
                repeat(LOADER_COUNT) { index ->
                    CatalogCategoryLoaderEpoxyModel_()
                        .id("category_loader", index.toLong())
                        .spanSizeOverride { _, _, _ -> 1 }
                        .addTo(this)
                }
            else ->
                categories.forEachIndexed { index, category ->
                    CatalogCategoryEpoxyModel_()
                        .id("category", category.id)
                        .category(category)
                        .categoryIndex(index)
                        .clickListener(onCategoryClicked)
                        .spanSizeOverride { _, _, _ -> 1 }
                        .addTo(this)
                }
        }
    }

    companion object {
        const val SPAN_COUNT = 2
        /**
         * Four placeholders at one span each fill two rows of SPAN_COUNT 2.
         */
        private const val LOADER_COUNT = 4
    }
}
