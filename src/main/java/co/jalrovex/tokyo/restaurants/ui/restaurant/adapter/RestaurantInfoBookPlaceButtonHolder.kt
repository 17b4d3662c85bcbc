/*
 * Epoxy view holder for the book button row, giving RestaurantInfoBookPlaceButtonEpoxyModel the
 * btnBookPlace view through its binding.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurant.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.restaurants.databinding.ListItemRestaurantInfoBookButtonBinding

class RestaurantInfoBookPlaceButtonHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemRestaurantInfoBookButtonBinding>(parent) {
    /**
     * Wraps the already inflated button row in its generated binding.
     */
    override fun bindingFactory(view: View): ListItemRestaurantInfoBookButtonBinding = ListItemRestaurantInfoBookButtonBinding.bind(view)
}
