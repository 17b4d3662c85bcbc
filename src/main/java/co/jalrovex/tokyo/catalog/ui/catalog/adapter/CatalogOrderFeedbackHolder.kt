/*
 * Gives the rateable order card's holder its view binding by wrapping the item view with
 * ListItemNewOrderFeedbackBinding.bind.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemNewOrderFeedbackBinding

class CatalogOrderFeedbackHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemNewOrderFeedbackBinding>(parent) {
    override fun bindingFactory(view: View): ListItemNewOrderFeedbackBinding = ListItemNewOrderFeedbackBinding.bind(view)
}
