/*
 * Holder for a bag row; bindingFactory binds the item view to ListItemPackageBinding, so the bag
 * model reaches its views.
 */
package co.jalrovex.tokyo.cart.ui.packaging.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.cart.databinding.ListItemPackageBinding

class PackageHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemPackageBinding>(parent) {
    override fun bindingFactory(view: View): ListItemPackageBinding = ListItemPackageBinding.bind(view)
}
