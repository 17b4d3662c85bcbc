/*
 * Holder for the age-restriction layout, which is what AgeRestrictionModel creates for its row.
 */
package co.jalrovex.tokyo.catalog.ui.productslist.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.LayoutAgeRestrictionBinding

class ViewHolder(parent: ViewParent) : BaseEpoxyHolder<LayoutAgeRestrictionBinding>(parent) {
    override fun bindingFactory(view: View): LayoutAgeRestrictionBinding = LayoutAgeRestrictionBinding.bind(view)
}
