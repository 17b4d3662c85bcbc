/*
 * Epoxy view holder for the gallery 3D tour button, exposing it through
 * ButtonRestaurantInfoGallery3dTourBinding.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurant.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.restaurants.databinding.ButtonRestaurantInfoGallery3dTourBinding

class RestaurantInfoGallery3DTourButtonHolder(parent: ViewParent) : BaseEpoxyHolder<ButtonRestaurantInfoGallery3dTourBinding>(parent) {
    /**
     * Wraps the already inflated button view in its generated binding.
     */
    override fun bindingFactory(view: View): ButtonRestaurantInfoGallery3dTourBinding = ButtonRestaurantInfoGallery3dTourBinding.bind(view)
}
