/*
 * Epoxy view holder for a car row; bindingFactory wraps the row's view in ListItemCarBinding for
 * BaseEpoxyHolder.
 */
package co.jalrovex.tokyo.cars.ui.carslist.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cars.databinding.ListItemCarBinding

class CarHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemCarBinding>(parent) {
    override fun bindingFactory(view: View): ListItemCarBinding = ListItemCarBinding.bind(view)
}
