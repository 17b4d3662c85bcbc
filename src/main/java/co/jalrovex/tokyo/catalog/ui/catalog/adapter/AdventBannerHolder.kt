/*
 * Gives the advent banner row's holder its view binding by wrapping the item view with
 * ListItemAdventBannerBinding.bind.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemAdventBannerBinding

class AdventBannerHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemAdventBannerBinding>(parent) {
    override fun bindingFactory(view: View): ListItemAdventBannerBinding = ListItemAdventBannerBinding.bind(view)
}
