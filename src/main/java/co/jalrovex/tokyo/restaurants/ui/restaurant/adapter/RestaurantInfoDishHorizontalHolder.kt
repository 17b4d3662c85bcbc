/*
 * Epoxy view holder for a horizontal dish row of the restaurant info page, exposing its views
 * through ListItemRestaurantInfoDishHorizontalBinding.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurant.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.restaurants.databinding.ListItemRestaurantInfoDishHorizontalBinding

class RestaurantInfoDishHorizontalHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemRestaurantInfoDishHorizontalBinding>(parent) {
    /**
     * Wraps the already inflated row view in its generated binding.
     */
    override fun bindingFactory(view: View): ListItemRestaurantInfoDishHorizontalBinding = ListItemRestaurantInfoDishHorizontalBinding.bind(view)
}
