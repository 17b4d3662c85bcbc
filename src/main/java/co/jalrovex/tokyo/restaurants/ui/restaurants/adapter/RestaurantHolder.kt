/*
 * Epoxy view holder for a restaurant row of the restaurants list, exposing its views through
 * ListItemRestaurantListInfoBinding.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurants.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.restaurants.databinding.ListItemRestaurantListInfoBinding

class RestaurantHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemRestaurantListInfoBinding>(parent) {
    /**
     * Wraps the already inflated row view in its generated binding.
     */
    override fun bindingFactory(view: View): ListItemRestaurantListInfoBinding = ListItemRestaurantListInfoBinding.bind(view)
}
