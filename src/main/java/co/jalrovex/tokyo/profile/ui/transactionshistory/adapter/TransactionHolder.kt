/*
 * View holder for one transaction row: it wraps the inflated view in its generated binding for the
 * transaction model.
 */
package co.jalrovex.tokyo.profile.ui.transactionshistory.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.profile.databinding.ListItemTransactionBinding

class TransactionHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemTransactionBinding>(parent) {
    override fun bindingFactory(view: View): ListItemTransactionBinding = ListItemTransactionBinding.bind(view)
}
