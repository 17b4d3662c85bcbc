/*
 * Builds the details list from three independent fields: a loader, an error row with retry, and
 * the promotion content. Each setter stores its value and requests a rebuild, and buildModels
 * reads all three, so the list matches the latest values set. Content rows appear only when a
 * promotion is present.
 */
package co.jalrovex.tokyo.promotions.ui.promotion.adapter

import co.jalrovex.tokyo.promotions.presentation.model.PromotionDetailsModel
import co.jalrovex.tokyo.resources.ui.adapter.BaseEpoxyController
import co.jalrovex.tokyo.resources.ui.adapter.EmptyErrorEpoxyModel_
import co.jalrovex.tokyo.resources.ui.adapter.EmptyProgressEpoxyModel_
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import com.airbnb.epoxy.AutoModel

/**
 * The promotion page: title image, title with dates and text, then the gallery.
 */
class PromotionDetailsController(
    private val retryClickListener: () -> Unit
) : BaseEpoxyController() {

    @AutoModel
    lateinit var loader: EmptyProgressEpoxyModel_

    @AutoModel
    lateinit var errorState: EmptyErrorEpoxyModel_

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

    var promotion: PromotionDetailsModel? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        loader.addIf(showLoading, this)
        errorState
            .errorText(error.description)
            .retryClickListener(retryClickListener)
            .addIf(error.visible, this)

        // A null promotion means loading or error; nothing below the state rows is added.
        val details = promotion ?: return

        PromotionDetailsImageEpoxyModel_()
            .id("promotion_image")
            .image(details.titleImage)
            .addTo(this)
        PromotionDetailsEpoxyModel_()
            .id("promotion_description")
            .data(details.description)
            .addTo(this)
        // Index-based ids keep gallery rows distinct, e.g. three pictures give promotion_gallery:0
        // to promotion_gallery:2.
        details.gallery.forEachIndexed { index, image ->
            PromotionDetailsGalleryImageEpoxyModel_()
                .id("promotion_gallery:$index")
                .image(image)
                .addTo(this)
        }
    }
}
