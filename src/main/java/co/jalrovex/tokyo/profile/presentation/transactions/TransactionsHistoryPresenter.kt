/*
 * Loads the points history and shows it with each row mapped through TransactionModelMapper. The
 * first load and retry show the full loader first. Pull-to-refresh reloads without the loader.
 */
package co.jalrovex.tokyo.profile.presentation.transactions

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.profile.presentation.mapper.TransactionModelMapper
import co.jalrovex.tokyo.profile_core.domain.UserRepository

import javax.inject.Inject

class TransactionsHistoryPresenter @Inject constructor(
    private val router: FlowRouter,
    private val userRepository: UserRepository,
    private val transactionModelMapper: TransactionModelMapper,
    private val errorHandler: ErrorHandler
) : BasePresenter<TransactionsHistoryView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading()
        loadTransactions()
    }

    fun onRetryClicked() {
        viewState.showLoading()
        loadTransactions()
    }

    fun onRefresh() {
        loadTransactions()
    }

    fun onBackPressed() {
        router.exit()
    }

    private fun loadTransactions() {
        // Every load, whatever started it, ends by clearing the refresh indicator; errors reach
        // the view as the handler's message text.
        userRepository.getTransactions()
            .map { transactions -> transactions.map(transactionModelMapper::map) }
            .subscribeOnIo()
            .observeOnUi()
            .doFinally { viewState.showRefreshing(false) }
            .subscribe(
                { viewState.showTransactions(it) },
                { error -> errorHandler.proceed(error) { viewState.showError(it) } }
            )
            .disposeOnDestroy()
    }
}
