/*
 * Epoxy view holder for a section title row, giving RestaurantInfoSectionEpoxyModel the tvTitle
 * view through its binding.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurant.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.restaurants.databinding.ListItemRestaurantInfoSectionBinding

class RestaurantInfoSectionHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemRestaurantInfoSectionBinding>(parent) {
    /**
     * Wraps the already inflated title row in its generated binding.
     */
    override fun bindingFactory(view: View): ListItemRestaurantInfoSectionBinding = ListItemRestaurantInfoSectionBinding.bind(view)
}
