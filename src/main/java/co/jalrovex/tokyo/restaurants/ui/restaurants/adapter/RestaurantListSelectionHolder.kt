/*
 * Epoxy view holder for a restaurant row in the picker list, exposing its views through
 * LayoutRestaurantInfoSelectionBinding.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurants.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.restaurants.databinding.LayoutRestaurantInfoSelectionBinding

class RestaurantListSelectionHolder(parent: ViewParent) : BaseEpoxyHolder<LayoutRestaurantInfoSelectionBinding>(parent) {
    /**
     * Wraps the already inflated row view in its generated binding.
     */
    override fun bindingFactory(view: View): LayoutRestaurantInfoSelectionBinding = LayoutRestaurantInfoSelectionBinding.bind(view)
}
