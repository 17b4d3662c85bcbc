/*
 * Shows the catalog home and implements CatalogView. The Moxy presenter pushes state into the
 * fragment, which forwards list state to CatalogController setters and opens dialogs and sheets.
 * Clicks in the list go straight to presenter methods through the controller's callbacks. Results
 * from child dialogs come back through the implemented callback interfaces and are also handed to
 * the presenter. installModules adds one login coordinator to this fragment's Toothpick scope
 * before the presenter is taken from that scope.
 */
package co.jalrovex.tokyo.catalog.ui.catalog

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import co.jalrovex.login.navigation.CallbackLoginCoordinator
import co.jalrovex.login.navigation.LoginCodeCoordinator
import co.jalrovex.login.ui.LoginPhoneFragment
import co.jalrovex.tokyo.advent.ui.welcome.AdventWelcomeDialogFragment
import co.jalrovex.tokyo.cart_core.presentation.models.StopListedOrderModel
import co.jalrovex.tokyo.cart_core.ui.orderdetails.OrderDetailsDialogFragment
import co.jalrovex.tokyo.cart_core.ui.stoplist.OrderProductsInStopListDialogFragment
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.databinding.FragmentCatalogBinding
import co.jalrovex.tokyo.catalog.presentation.catalog.CatalogPresenter
import co.jalrovex.tokyo.catalog.presentation.catalog.CatalogView
import co.jalrovex.tokyo.catalog.presentation.model.CatalogCategoryModel
import co.jalrovex.tokyo.catalog.presentation.model.CatalogOrderModel
import co.jalrovex.tokyo.catalog.presentation.model.SliderModel
import co.jalrovex.tokyo.catalog.ui.catalog.adapter.CatalogController
import co.jalrovex.tokyo.catalog.ui.feedback.OrderFeedbackDialogFragment
import co.jalrovex.tokyo.catalog.ui.feedback.ThanksForFeedbackDialogFragment
import co.jalrovex.tokyo.catalog.ui.filters.FiltersDialogFragment
import co.jalrovex.tokyo.catalog.ui.productcard.ProductCardDialogFragment
import co.jalrovex.tokyo.catalog_core.domain.entities.DeliveryType
import co.jalrovex.tokyo.delivery_address.ui.addressselection.DeliveryAddressSelectionDialogFragment
import co.jalrovex.tokyo.resources.addSystemTopPadding
import co.jalrovex.tokyo.resources.ui.BaseAnalyticFragment
import co.jalrovex.tokyo.utils.domain.entities.TagEntity

import moxy.ktx.moxyPresenter
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The catalog home (menu tab). Dialogs it opens are its children, so they see its scope.
 */
class CatalogFragment :
    BaseAnalyticFragment<FragmentCatalogBinding>(R.layout.fragment_catalog),
    CatalogView,
    OrderFeedbackDialogFragment.Callback,
    OrderDetailsDialogFragment.OrderDetailsDialogCallback,
    OrderProductsInStopListDialogFragment.OrderStopListDialogCallback {

    override val bindingProvider: (View) -> FragmentCatalogBinding = FragmentCatalogBinding::bind

    override var analyticScreenName: String = "MainScreen_Catalog"

    /**
     * The presenter is resolved from this fragment's scope, so it receives the coordinator bound
     * in installModules; moxyPresenter keeps the same presenter across configuration changes.
     */
    private val presenter by moxyPresenter { scope.getInstance(CatalogPresenter::class.java) }

    /**
     * The controller is created lazily, on first use in onViewCreated. Each callback is a bound
     * reference to a presenter method, so the controller never holds any screen logic itself.
     */
    private val controller: CatalogController by lazy {
        CatalogController(
            onTabSelected = presenter::onCatalogTabChanged,
            onAddressClicked = presenter::onAddressClicked,
            onOrderClicked = presenter::onOrderClicked,
            onRateOrderClicked = presenter::onOrderFeedbackClicked,
            onSliderClicked = presenter::onPromotionClicked,
            onReloadSliderClicked = presenter::onReloadSliderClicked,
            onCardClicked = presenter::onCardClicked,
            onAdventBannerClicked = presenter::onAdventBannerClicked,
            onSearchClicked = presenter::onSearchClicked,
            onFiltersClicked = presenter::onFiltersClicked,
            onRemoveTagClicked = presenter::onRemoveTagClicked,
            onCategoryClicked = presenter::onCategoryClicked,
            onReloadCategoriesClicked = presenter::onReloadCategoriesClicked
        )
    }

    /**
     * The parent modules are installed first, and this module is added on top of them.
     */
    override fun installModules(scope: Scope) {
        super.installModules(scope)
        scope.installModules(module {
            // The login sheet and the presenter share one coordinator, so a login started from
            // favorites, my orders or the advent banner continues there.
            val coordinator = CallbackLoginCoordinator()
            // The single instance is bound under both types. Code that asks for either
            // LoginCodeCoordinator or CallbackLoginCoordinator therefore gets the same object.
            bind<LoginCodeCoordinator>().toInstance(coordinator)
            bind<CallbackLoginCoordinator>().toInstance(coordinator)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.addSystemTopPadding()

        // The controller's spanCount must equal the grid's span count, and the lookup comes from
        // the controller. With SPAN_COUNT 2, a category with span size 1 takes half the width,
        // while rows without an override take both columns.
        controller.spanCount = CatalogController.SPAN_COUNT
        binding.rvCatalog.layoutManager = GridLayoutManager(requireContext(), CatalogController.SPAN_COUNT).apply {
            spanSizeLookup = controller.spanSizeLookup
        }
        binding.rvCatalog.setController(controller)

        // Pull-to-refresh reloads both the banners and the categories, then hides the spinner
        // right away. Any progress after that appears only as the list state set by the presenter.
        binding.swipeRefresh.setOnRefreshListener {
            presenter.onReloadSliderClicked()
            presenter.onReloadCategoriesClicked()
            binding.swipeRefresh.isRefreshing = false
        }
        binding.cartWidget.init(this)
    }

    /**
     * Back handling is left entirely to the presenter.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showTopline(message: String) {
        controller.setTopline(message)
    }

    override fun hideTopline() {
        // A null topline makes the controller skip the alert row on the next build.
        controller.setTopline(null)
    }

    override fun showDeliveryAddressSelection() {
        // The dialog is shown with childFragmentManager so that it becomes a child of this
        // fragment; the tag identifies it in that manager.
        DeliveryAddressSelectionDialogFragment.newInstance()
            .show(childFragmentManager, DELIVERY_ADDRESS_SELECTION_TAG)
    }

    override fun setCurrentAddress(address: String) {
        controller.setAddress(address)
    }

    override fun setSelectedTab(index: Int) {
        controller.setSelectedTab(index)
    }

    override fun showSliderLoader() {
        controller.setSliderLoading()
    }

    override fun setSlider(slides: List<SliderModel>) {
        controller.setSlides(slides)
    }

    override fun showSliderError(errorText: String) {
        controller.setSliderError(errorText)
    }

    override fun showCategoriesLoading() {
        controller.setCategoriesLoading()
    }

    override fun showCategories(categories: List<CatalogCategoryModel>) {
        controller.setCategories(categories)
    }

    override fun showCategoriesError(message: String) {
        controller.setCategoriesError(message)
    }

    override fun showFiltersDialog() {
        FiltersDialogFragment.newInstance().show(childFragmentManager, FiltersDialogFragment.TAG)
    }

    override fun setSelectedTags(tags: List<TagEntity>) {
        controller.setTags(tags)
    }

    override fun showOrders(orders: List<CatalogOrderModel>) {
        controller.setOrders(orders)
    }

    override fun showOrdersError(errorText: String) {
        // An orders error is shown as a toast rather than in the list, so the orders carousel
        // keeps whatever list it was last given.
        Toast.makeText(requireContext(), errorText, Toast.LENGTH_SHORT).show()
    }

    override fun showOrderDetails(orderNumber: Long) {
        OrderDetailsDialogFragment.newInstance(orderNumber)
            .show(childFragmentManager, OrderDetailsDialogFragment.TAG)
    }

    override fun showOrderFeedbackDialog(order: CatalogOrderModel) {
        OrderFeedbackDialogFragment.newInstance(order)
            .show(childFragmentManager, ORDER_FEEDBACK_TAG)
    }

    override fun showUnavailableProductsModal(order: StopListedOrderModel) {
        OrderProductsInStopListDialogFragment.newInstance(order)
            .show(childFragmentManager, OrderProductsInStopListDialogFragment.TAG)
    }

    override fun showRepeatOrderProgress(show: Boolean) {
        // The full-screen overlay is used while an order is being repeated, instead of a row in
        // the list.
        showOverlayProgress(show)
    }

    override fun showLoginModal() {
        LoginPhoneFragment.newInstance(false)
            .show(childFragmentManager, LoginPhoneFragment.TAG)
    }

    override fun showProductDialog(productId: Long) {
        ProductCardDialogFragment.newInstance(productId)
            .show(childFragmentManager, ProductCardDialogFragment.TAG)
    }

    override fun showAdventsCalendarBanner(show: Boolean) {
        controller.setShowAdventBanner(show)
    }

    override fun showAdventWelcomeDialog() {
        AdventWelcomeDialogFragment.newInstance()
            .show(childFragmentManager, ADVENT_WELCOME_TAG)
    }

    override fun onFeedbackSuccessfullySent(orderId: Int, deliveryType: DeliveryType, tipsUrl: String?) {
        // The presenter is told about the sent feedback before the thank-you dialog opens, passing
        // on the delivery type and tips link that the feedback dialog returned.
        presenter.onOrderFeedbackSent(orderId)
        ThanksForFeedbackDialogFragment.newInstance(deliveryType, tipsUrl)
            .show(childFragmentManager, ThanksForFeedbackDialogFragment.TAG)
    }

    /**
     * Repeating an order from its details sheet.
     */
    override fun onRepeatOrderClicked(orderNumber: Long) {
        // Repeating from the details sheet reuses the presenter's add-to-cart path, keyed by the
        // order number.
        presenter.onAddToCartClicked(orderNumber)
    }

    /**
     * "Add available" in the stop-list sheet of a repeated order.
     */
    override fun onAddAvailableProductsClicked(orderId: Long) {
        // Only the products that are still available are repeated, keyed by the order id.
        presenter.onRepeatAvailableProductsClicked(orderId)
    }

    /**
     * The tags name the dialogs inside childFragmentManager; the other dialogs use the TAG
     * constants of their own classes.
     */
    companion object {
        private const val DELIVERY_ADDRESS_SELECTION_TAG = "DeliveryAddressSelectionDialogFragment"
        private const val ORDER_FEEDBACK_TAG = "OrderFeedbackDialogFragment"
        private const val ADVENT_WELCOME_TAG = "AdventWelcomeDialogFragment"

        fun newInstance(): CatalogFragment = CatalogFragment()
    }
}
