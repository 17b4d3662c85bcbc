/*
 * Gives BaseEpoxyHolder a bindingFactory that binds a row's view as ListItemPageProgressBinding;
 * PageProgressEpoxyModel creates this holder through createNewHolder.
 */
package co.jalrovex.tokyo.resources.ui.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.resources.databinding.ListItemPageProgressBinding

class PageProgressHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemPageProgressBinding>(parent) {
    override fun bindingFactory(view: View): ListItemPageProgressBinding = ListItemPageProgressBinding.bind(view)
}
