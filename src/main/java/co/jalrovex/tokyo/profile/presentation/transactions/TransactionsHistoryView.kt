/*
 * View contract for the points history: full loader, list, error message and the pull-to-refresh
 * flag, each kept as its latest state.
 */
package co.jalrovex.tokyo.profile.presentation.transactions

import co.jalrovex.tokyo.profile.presentation.models.TransactionModel

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface TransactionsHistoryView : MvpView {

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun showTransactions(transactions: List<TransactionModel>)

    @AddToEndSingle
    fun showError(message: String)

    @AddToEndSingle
    fun showRefreshing(show: Boolean)
}
