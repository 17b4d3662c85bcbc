/*
 * Epoxy view holder for a restaurant dish row, exposing its views through
 * ListItemRestaurantDishBinding.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurant.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.restaurants.databinding.ListItemRestaurantDishBinding

class RestaurantDishHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemRestaurantDishBinding>(parent) {
    /**
     * Wraps the already inflated dish view in its generated binding.
     */
    override fun bindingFactory(view: View): ListItemRestaurantDishBinding = ListItemRestaurantDishBinding.bind(view)
}
