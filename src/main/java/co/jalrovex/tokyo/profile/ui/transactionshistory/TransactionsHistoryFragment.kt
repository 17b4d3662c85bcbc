/*
 * Transactions history screen, acting as the passive view of TransactionsHistoryPresenter. The
 * presenter drives the list through showLoading, showTransactions and showError, and the fragment
 * forwards each one unchanged to TransactionsController. Retry, pull-to-refresh, the toolbar's
 * back arrow and system back all go back to the presenter. The swipe spinner is controlled
 * separately from the list through showRefreshing.
 */
package co.jalrovex.tokyo.profile.ui.transactionshistory

import android.os.Bundle
import android.view.View

import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.databinding.FragmentProfileListBinding
import co.jalrovex.tokyo.profile.presentation.models.TransactionModel
import co.jalrovex.tokyo.profile.presentation.transactions.TransactionsHistoryPresenter
import co.jalrovex.tokyo.profile.presentation.transactions.TransactionsHistoryView
import co.jalrovex.tokyo.profile.ui.transactionshistory.adapter.TransactionsController
import co.jalrovex.tokyo.resources.addSystemTopPadding
import co.jalrovex.tokyo.resources.ui.BaseAnalyticFragment

import moxy.ktx.moxyPresenter

class TransactionsHistoryFragment : BaseAnalyticFragment<FragmentProfileListBinding>(R.layout.fragment_profile_list),
    TransactionsHistoryView {

    companion object {
        fun newInstance() = TransactionsHistoryFragment()
    }

    /**
     * Screen name reported by the analytic base fragment.
     */
    override var analyticScreenName = "Profile_TransactionsHistory"

    override val bindingProvider: (View) -> FragmentProfileListBinding = FragmentProfileListBinding::bind

    private val presenter: TransactionsHistoryPresenter by moxyPresenter {
        scope.getInstance(TransactionsHistoryPresenter::class.java)
    }

    /**
     * Lazy so that getString runs only on first use in onViewCreated, when the fragment is
     * attached. The empty-state text is read once and kept for the controller's whole life.
     */
    private val controller by lazy {
        TransactionsController(
            emptyText = getString(R.string.label_transactions_empty),
            onRetryClicked = { presenter.onRetryClicked() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setTitle(R.string.title_transactions_history)
            // The toolbar arrow goes through the same onBackPressed as system back, so both reach
            // the presenter.
            toolbar.setNavigationOnClickListener { onBackPressed() }
            toolbar.addSystemTopPadding()
            rvList.setController(controller)
            swipeRefresh.setOnRefreshListener { presenter.onRefresh() }
        }
    }

    /**
     * The controller shows the full-screen loader only while it holds no transactions.
     */
    override fun showLoading() {
        controller.showLoading()
    }

    override fun showTransactions(transactions: List<TransactionModel>) {
        controller.showTransactions(transactions)
    }

    override fun showError(message: String) {
        controller.showError(message)
    }

    override fun showRefreshing(show: Boolean) {
        binding.swipeRefresh.isRefreshing = show
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }
}
