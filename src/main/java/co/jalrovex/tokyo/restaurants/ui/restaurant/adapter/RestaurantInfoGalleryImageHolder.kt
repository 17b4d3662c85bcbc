/*
 * Epoxy view holder for one gallery photo, giving RestaurantInfoGalleryImageEpoxyModel the
 * ivGalleryImage view through its binding.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurant.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.restaurants.databinding.ListItemRestaurantInfoGalleryImageBinding

class RestaurantInfoGalleryImageHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemRestaurantInfoGalleryImageBinding>(parent) {
    /**
     * Wraps the already inflated photo view in its generated binding.
     */
    override fun bindingFactory(view: View): ListItemRestaurantInfoGalleryImageBinding = ListItemRestaurantInfoGalleryImageBinding.bind(view)
}
