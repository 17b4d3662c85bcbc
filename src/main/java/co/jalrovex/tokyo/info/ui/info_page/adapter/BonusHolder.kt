/*
 * Builds ListItemInfoPagePartBinding for its row view when the base holder asks, giving the info
 * page part rows typed access to their views.
 */
package co.jalrovex.tokyo.info.ui.info_page.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.info.databinding.ListItemInfoPagePartBinding

internal class BonusHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemInfoPagePartBinding>(parent) {
    override fun bindingFactory(view: View): ListItemInfoPagePartBinding = ListItemInfoPagePartBinding.bind(view)
}
