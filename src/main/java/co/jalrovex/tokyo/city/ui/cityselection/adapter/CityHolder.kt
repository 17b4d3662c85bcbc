/*
 * Gives the city row its view binding; bindingFactory wraps the row's view with the generated
 * bind() of that layout.
 */
package co.jalrovex.tokyo.city.ui.cityselection.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.city.databinding.ListItemCityBinding

class CityHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemCityBinding>(parent) {
    override fun bindingFactory(view: View): ListItemCityBinding = ListItemCityBinding.bind(view)
}
