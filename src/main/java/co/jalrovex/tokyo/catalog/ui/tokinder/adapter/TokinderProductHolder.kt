/*
 * Holder for the product card; bindingFactory wraps the inflated item view in its generated
 * binding, whose views TokinderProductEpoxyModel fills on bind.
 */
package co.jalrovex.tokyo.catalog.ui.tokinder.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemTokinderProductBinding

class TokinderProductHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemTokinderProductBinding>(parent) {
    override fun bindingFactory(view: View): ListItemTokinderProductBinding = ListItemTokinderProductBinding.bind(view)
}
