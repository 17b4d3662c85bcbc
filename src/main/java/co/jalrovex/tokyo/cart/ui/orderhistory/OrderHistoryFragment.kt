/*
 * Shows the user's order history, driven by OrderHistoryPresenter through the OrderHistoryView
 * calls. The presenter picks one of four screen states (loading, content, empty, error) through
 * showState and hands the orders to OrderHistoryController, which builds the list. Scrolling near
 * the end asks the presenter for the next page, and pull to refresh and the retry and menu buttons
 * go straight to it. The order details and stop-list dialogs open on the child fragment manager,
 * and their choices come back through the callback interfaces this fragment implements, which pass
 * them to the presenter.
 */
package co.jalrovex.tokyo.cart.ui.orderhistory

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.databinding.FragmentOrderHistoryBinding
import co.jalrovex.tokyo.cart.presentation.models.OrderModel
import co.jalrovex.tokyo.cart.presentation.orderhistory.OrderHistoryPresenter
import co.jalrovex.tokyo.cart.presentation.orderhistory.OrderHistoryView
import co.jalrovex.tokyo.cart.ui.orderhistory.adapter.OrderHistoryController
import co.jalrovex.tokyo.cart_core.presentation.models.StopListedOrderModel
import co.jalrovex.tokyo.cart_core.ui.orderdetails.OrderDetailsDialogFragment
import co.jalrovex.tokyo.cart_core.ui.stoplist.OrderProductsInStopListDialogFragment
import co.jalrovex.tokyo.resources.addSystemBottomPadding
import co.jalrovex.tokyo.resources.addSystemTopPadding
import moxy.ktx.moxyPresenter

/**
 * The user's past orders ("my orders").
 */
class OrderHistoryFragment : BaseFragment<FragmentOrderHistoryBinding>(R.layout.fragment_order_history),
    OrderHistoryView,
    OrderProductsInStopListDialogFragment.OrderStopListDialogCallback,
    OrderDetailsDialogFragment.OrderDetailsDialogCallback {

    companion object {
        fun newInstance(): OrderHistoryFragment = OrderHistoryFragment()

        /**
         * How close to the end of the list a scroll asks for the next page, counted in adapter
         * positions; the count includes carousels and the loader, not only order cards.
         */
        private const val LOAD_MORE_THRESHOLD = 3
    }

    /**
     * Created through moxyPresenter from the fragment's scope, so Moxy keeps the same presenter
     * across configuration changes.
     */
    private val presenter by moxyPresenter { scope.getInstance(OrderHistoryPresenter::class.java) }

    override val bindingProvider: (View) -> FragmentOrderHistoryBinding = FragmentOrderHistoryBinding::bind

    /**
     * Lazy, so it is built on first use in onViewCreated; order taps and repeat taps go straight
     * to the presenter.
     */
    private val controller by lazy {
        OrderHistoryController(presenter::onOrderClicked) { presenter.onRepeatOrderClicked(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.addSystemTopPadding()
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.rvOrders.addSystemBottomPadding()
        binding.rvOrders.setController(controller)
        binding.rvOrders.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Without a LinearLayoutManager the last visible position is unknown, so no page
                // is requested.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Example: with 20 items and item 17 visible, 17 >= 20 - 3, so onLoadMore runs; it
                // runs again on every further scroll callback while this holds, so repeated calls
                // reach the presenter.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - LOAD_MORE_THRESHOLD) {
                    presenter.onLoadMore()
                }
            }
        })
        binding.swipeRefresh.setOnRefreshListener { presenter.onRefresh() }
        binding.layoutError.btnRetry.setOnClickListener { presenter.onRetryClicked() }
        binding.layoutEmpty.btnGoToMenu.setOnClickListener { presenter.onGoToMenuClicked() }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showLoading() {
        showState(loading = true)
    }

    /**
     * Switches to the content state and rebuilds the list; isLoadingMore adds the loader at its
     * end.
     */
    override fun showOrders(orders: List<OrderModel>, isLoadingMore: Boolean) {
        showState(content = true)
        controller.setOrders(orders, isLoadingMore)
    }

    override fun showEmptyState() {
        showState(empty = true)
    }

    /**
     * The error layout is shown, then given the presenter's message.
     */
    override fun showError(message: String) {
        showState(error = true)
        binding.layoutError.tvErrorMessage.text = message
    }

    /**
     * Changes only the pull-to-refresh spinner; the current state stays as it is.
     */
    override fun showRefreshing(show: Boolean) {
        binding.swipeRefresh.isRefreshing = show
    }

    override fun showRepeatOrderProgress(show: Boolean) {
        showOverlayProgress(show)
    }

    override fun showUnavailableProductsModal(order: StopListedOrderModel) {
        OrderProductsInStopListDialogFragment.newInstance(order)
            .show(childFragmentManager, OrderProductsInStopListDialogFragment.TAG)
    }

    override fun showOrderDetails(orderNumber: Long) {
        OrderDetailsDialogFragment.newInstance(orderNumber, false)
            .show(childFragmentManager, OrderDetailsDialogFragment.TAG)
    }

    override fun onAddAvailableProductsClicked(orderId: Long) {
        presenter.onAddAvailableProductsClicked(orderId)
    }

    override fun onRepeatOrderClicked(orderNumber: Long) {
        presenter.onRepeatOrderClicked(orderNumber)
    }

    /**
     * Sets all four views on each call, so only the flag passed as true is visible and the
     * previous state is cleared; for example, showState(error = true) hides the progress bar, the
     * list and the empty layout. With no flag set, everything is hidden.
     */
    private fun showState(
        loading: Boolean = false,
        content: Boolean = false,
        empty: Boolean = false,
        error: Boolean = false
    ) {
        binding.progressBar.isVisible = loading
        binding.swipeRefresh.isVisible = content
        binding.layoutEmpty.root.isVisible = empty
        binding.layoutError.root.isVisible = error
    }
}
