/*
 * Epoxy model for one gallery photo: it holds the photo's image variants and hands them to the
 * image view on bind.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurant.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.core.ui.ImageVariant
import co.jalrovex.tokyo.restaurants.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * One photo of the restaurant gallery slider.
 */
@EpoxyModelClass
abstract class RestaurantInfoGalleryImageEpoxyModel :
    BaseEpoxyModel<RestaurantInfoGalleryImageHolder>(R.layout.list_item_restaurant_info_gallery_image) {

    /**
     * Hashed attribute, so a different variant list makes Epoxy rebind the photo.
     */
    @EpoxyAttribute
    lateinit var image: List<ImageVariant>

    override fun bind(holder: RestaurantInfoGalleryImageHolder) {
        // All variants of the photo go to the view in a single call.
        holder.binding.ivGalleryImage.setImages(image)
    }

    override fun createNewHolder(parent: ViewParent): RestaurantInfoGalleryImageHolder =
        RestaurantInfoGalleryImageHolder(parent)
}
