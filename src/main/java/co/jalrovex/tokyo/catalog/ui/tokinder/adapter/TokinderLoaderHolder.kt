/*
 * Holder for the loader card; bindingFactory wraps the inflated item view in its generated
 * binding, which TokinderLoaderEpoxyModel uses to reach containerShimmer.
 */
package co.jalrovex.tokyo.catalog.ui.tokinder.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemTokinderLoaderBinding

class TokinderLoaderHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemTokinderLoaderBinding>(parent) {
    override fun bindingFactory(view: View): ListItemTokinderLoaderBinding = ListItemTokinderLoaderBinding.bind(view)
}
