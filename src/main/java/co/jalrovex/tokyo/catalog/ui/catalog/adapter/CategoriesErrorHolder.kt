/*
 * Gives rows that use this holder their ListItemCategoriesErrorBinding, which bindingFactory makes
 * from the row's view through the generated bind call.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.catalog.databinding.ListItemCategoriesErrorBinding

class CategoriesErrorHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemCategoriesErrorBinding>(parent) {
    override fun bindingFactory(view: View): ListItemCategoriesErrorBinding = ListItemCategoriesErrorBinding.bind(view)
}
