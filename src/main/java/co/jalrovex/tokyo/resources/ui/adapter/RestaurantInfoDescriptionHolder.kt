/*
 * Supplies BaseEpoxyHolder with a bindingFactory that wraps a row's view in
 * ListItemTitleDescriptionBinding, so the row's views are reached through typed fields.
 */
package co.jalrovex.tokyo.resources.ui.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.resources.databinding.ListItemTitleDescriptionBinding

class RestaurantInfoDescriptionHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemTitleDescriptionBinding>(parent) {
    override fun bindingFactory(view: View): ListItemTitleDescriptionBinding = ListItemTitleDescriptionBinding.bind(view)
}
