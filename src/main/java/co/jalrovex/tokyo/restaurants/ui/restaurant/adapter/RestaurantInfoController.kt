/*
 * Turns its four fields into the Epoxy rows of the info tab. Every field setter requests a model
 * build. buildModels first adds the loader and the error row by their own flags, then returns
 * unless a restaurant is set. With a restaurant it adds each section in a fixed order and leaves
 * out sections whose list is empty. The @AutoModel fields are created by Epoxy for each build and
 * get generated ids.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurant.adapter

import co.jalrovex.tokyo.promotions_core.ui.adapter.PromotionImageEpoxyModel_
import co.jalrovex.tokyo.promotions_core.ui.adapter.PromotionsCarouselModel_
import co.jalrovex.tokyo.resources.ui.adapter.EmptyErrorEpoxyModel_
import co.jalrovex.tokyo.resources.ui.adapter.EmptyProgressEpoxyModel_
import co.jalrovex.tokyo.resources.ui.adapter.SliderCarouselOneByOneWithIndicator
import co.jalrovex.tokyo.resources.ui.adapter.TitleDescriptionEpoxyModel_
import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantFullInfoModel
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController

/**
 * The info tab of the restaurant page: promotions, details, the booking site button, the gallery
 * and the exclusive dishes. Loading, error and content are set independently; each setter
 * rebuilds.
 */
class RestaurantInfoController(
    private val promotionsTitle: String,
    private val exclusiveDishesTitle: String,
    private val promotionClickListener: (Long) -> Unit,
    private val bookPlaceClickListener: () -> Unit,
    private val menuClickListener: () -> Unit,
    private val retryClickListener: () -> Unit
) : EpoxyController() {

    /**
     * Each AutoModel may be added at most once per build, which is why the per-item rows below
     * create their own models.
     */
    @AutoModel
    lateinit var errorState: EmptyErrorEpoxyModel_

    @AutoModel
    lateinit var promotionsCarousel: PromotionsCarouselModel_

    @AutoModel
    lateinit var promotionsSection: RestaurantInfoSectionEpoxyModel_

    @AutoModel
    lateinit var loader: EmptyProgressEpoxyModel_

    @AutoModel
    lateinit var bookPlaceButton: RestaurantInfoBookPlaceButtonEpoxyModel_

    @AutoModel
    lateinit var tourButton: RestaurantInfoGallery3DTourButtonEpoxyModel_

    @AutoModel
    lateinit var galleryCarousel: SliderCarouselOneByOneWithIndicator

    @AutoModel
    lateinit var exclusiveDishesSection: RestaurantInfoSectionEpoxyModel_

    /**
     * The flags and the error are independent, so a caller wanting a single state has to reset the
     * others, as RestaurantInfoFragment does.
     */
    var showLoading: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var error: SimpleErrorModel = SimpleErrorModel(false)
        set(value) {
            field = value
            requestModelBuild()
        }

    var restaurant: RestaurantFullInfoModel? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * The pre-order menu prompt, for restaurants taking bookings.
     */
    var showMenuPrompt: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // Loader and error are checked separately; both appear if both flags are set.
        loader.addIf(showLoading, this)

        errorState
            .errorText(error.description)
            .retryClickListener(retryClickListener)
            .addIf(error.visible, this)

        // Without a restaurant the list holds only the loader and error rows, and showMenuPrompt
        // has no effect.
        val info = restaurant ?: return

        // The title uses the same condition as the carousel, so it never appears without
        // promotions.
        promotionsSection
            .title(promotionsTitle)
            .addIf(info.promotions.isNotEmpty(), this)
        // Carousel.Padding.dp takes left, top, right, bottom and item spacing, so promotions get
        // 16dp sides and bottom, no top padding and 8dp between images.
        promotionsCarousel
            .padding(Carousel.Padding.dp(16, 0, 16, 16, 8))
            .models(
                info.promotions.map { promotion ->
                    PromotionImageEpoxyModel_()
                        .id("promotion:${promotion.id}")
                        .promotion(promotion)
                        .clickListener(promotionClickListener)
                }
            )
            .addIf(info.promotions.isNotEmpty(), this)

        // Ids use the position, so a detail that moves in the list is rebound in place rather than
        // moved.
        info.details.forEachIndexed { index, details ->
            TitleDescriptionEpoxyModel_()
                .id("details:$index")
                .title(details.title)
                .description(details.description)
                .addTo(this)
        }

        // The booking site exists only for restaurants with a Restoplace id.
        bookPlaceButton
            .clickListener(bookPlaceClickListener)
            .addIf(info.restoplaceUrl != null, this)

        // A new model with a fixed id is made on each build, since at most one prompt exists.
        RestaurantInfoMenuPromptEpoxyModel_()
            .id("menu_prompt")
            .clickListener(menuClickListener)
            .addIf(showMenuPrompt, this)

        // Gallery ids are also positional; the slider receives its rows through models instead of
        // having them added to the controller one by one.
        galleryCarousel
            .models(
                info.gallery.mapIndexed { index, image ->
                    RestaurantInfoGalleryImageEpoxyModel_()
                        .id("gallery:$index")
                        .image(image)
                }
            )
            .addIf(info.gallery.isNotEmpty(), this)

        exclusiveDishesSection
            .title(exclusiveDishesTitle)
            .addIf(info.exclusiveDishes.isNotEmpty(), this)
        // Dish rows follow the section title directly and are keyed by dish id.
        info.exclusiveDishes.forEach { dish ->
            RestaurantInfoDishVerticalEpoxyModel_()
                .id("exclusive_dish:${dish.id}")
                .dish(dish)
                .addTo(this)
        }
    }
}
