/*
 * Epoxy controller for the transactions history. showLoading, showTransactions and showError
 * update the state, and each ends with requestModelBuild. buildModels then chooses exactly one of
 * four outcomes: loader, error with retry, empty state, or the rows. Loader and error take over
 * the screen only while the held list is empty, so an existing list stays visible during a reload
 * and after a failed one. The three placeholder models are @AutoModel singletons, reused across
 * builds.
 */
package co.jalrovex.tokyo.profile.ui.transactionshistory.adapter

import co.jalrovex.tokyo.profile.presentation.models.TransactionModel
import co.jalrovex.tokyo.resources.ui.adapter.EmptyErrorEpoxyModel_
import co.jalrovex.tokyo.resources.ui.adapter.EmptyProgressEpoxyModel_
import co.jalrovex.tokyo.resources.ui.adapter.EmptyStateEpoxyModel_

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.EpoxyController

/**
 * The transactions, or one of: a loader, an error with retry, the empty state.
 */
class TransactionsController(
    private val emptyText: String,
    private val onRetryClicked: () -> Unit
) : EpoxyController() {

    @AutoModel
    lateinit var emptyError: EmptyErrorEpoxyModel_

    @AutoModel
    lateinit var emptyState: EmptyStateEpoxyModel_

    @AutoModel
    lateinit var emptyLoader: EmptyProgressEpoxyModel_

    /**
     * Kept by showLoading and showError and replaced only by showTransactions, which also clears
     * any error.
     */
    private var transactions: List<TransactionModel> = emptyList()
    private var isLoading = false
    private var error: String? = null

    fun showLoading() {
        isLoading = true
        error = null
        requestModelBuild()
    }

    fun showTransactions(transactions: List<TransactionModel>) {
        this.transactions = transactions
        isLoading = false
        error = null
        requestModelBuild()
    }

    fun showError(message: String) {
        isLoading = false
        error = message
        requestModelBuild()
    }

    override fun buildModels() {
        // Local copy of the mutable property, so the null check below smart-casts it for
        // errorText.
        val error = error
        when {
            // Checked before the error, so a pending load hides an older error message. Example:
            // showError then showLoading clears the error anyway, and the loader shows.
            isLoading && transactions.isEmpty() -> emptyLoader.addTo(this)
            error != null && transactions.isEmpty() ->
                emptyError
                    .errorText(error)
                    .retryClickListener(onRetryClicked)
                    .addTo(this)
            // Reached only when not loading and with no error, meaning the server returned an
            // empty list.
            transactions.isEmpty() ->
                emptyState
                    .text(emptyText)
                    .addTo(this)
            else -> transactions.forEachIndexed { index, transaction ->
                TransactionEpoxyModel_()
                    .id(index.toLong())
                    .transaction(transaction)
                    .addTo(this)
            }
        }
    }
}
