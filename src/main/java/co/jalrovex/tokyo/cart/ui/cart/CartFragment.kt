/*
 * Shows the cart as a passive Moxy view. CartPresenter comes from this fragment's Toothpick scope
 * and pushes state through the CartView methods. Most of that state is forwarded to
 * CartController, which builds the RecyclerView rows, while the fragment itself drives the
 * toolbar, the bottom place-order and catalog buttons, and the dialogs. User actions flow back in
 * three ways: row callbacks are presenter method references given to the controller, button and
 * menu clicks call the presenter directly, and child dialogs call back through the two dialog
 * callback interfaces. The clear-cart menu item is held from onViewCreated until onDestroyView.
 */
package co.jalrovex.tokyo.cart.ui.cart

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.visible
import co.jalrovex.login.ui.LoginPhoneFragment
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.databinding.FragmentCartBinding
import co.jalrovex.tokyo.cart.presentation.cart.CartPresenter
import co.jalrovex.tokyo.cart.presentation.cart.CartView
import co.jalrovex.tokyo.cart.presentation.cart.GetCartProductDetailsStrategyProvider
import co.jalrovex.tokyo.cart.presentation.models.cart.CartItemsWithAdditivesModel
import co.jalrovex.tokyo.cart.presentation.models.cart.DeliveryInfoModel
import co.jalrovex.tokyo.cart.presentation.models.cart.DiscountModel
import co.jalrovex.tokyo.cart.presentation.models.cart.SuggestedProductModel
import co.jalrovex.tokyo.cart.presentation.models.cart.TotalModel
import co.jalrovex.tokyo.cart.ui.cart.adapter.CartController
import co.jalrovex.tokyo.cart.ui.cart.adapter.CartItemDecoration
import co.jalrovex.tokyo.cart.ui.sauces_reminder.AddSaucesReminderDialogFragment
import co.jalrovex.tokyo.cart_core.ProductCardDialogProvider
import co.jalrovex.tokyo.cart_core.presentation.models.StopListedCartModel
import co.jalrovex.tokyo.cart_core.ui.stoplist.CartProductsInStopListDialogFragment
import co.jalrovex.tokyo.resources.addSystemBottomPadding
import co.jalrovex.tokyo.resources.addSystemTopPadding
import co.jalrovex.tokyo.utils.presentation.model.ButtonStateModel
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import moxy.ktx.moxyPresenter
import toothpick.Scope
import toothpick.ktp.binding.module

class CartFragment : BaseFragment<FragmentCartBinding>(R.layout.fragment_cart), CartView,
    CartProductsInStopListDialogFragment.StopListDialogCallback,
    AddSaucesReminderDialogFragment.Callback {

    companion object {
        fun newInstance(): CartFragment {
            return CartFragment()
        }
    }

    /**
     * Resolved lazily from the fragment's scope, so the modules added in installModules must
     * already be in place on first access.
     */
    private val presenter: CartPresenter by moxyPresenter { scope.getInstance(CartPresenter::class.java) }

    /**
     * Null before the toolbar menu is bound and after the view is destroyed, so setCartItems
     * updates it only through a safe call.
     */
    private var clearCartMenuItem: MenuItem? = null

    override val bindingProvider: (View) -> FragmentCartBinding
        get() = FragmentCartBinding::bind

    private val productCardDialogProvider: ProductCardDialogProvider by lazy {
        scope.getInstance(ProductCardDialogProvider::class.java)
    }

    /**
     * Built once per fragment instance with requireContext, so first access must happen while
     * attached. A recreated view reuses this same controller. The last callback sends back presses
     * from rows through onBackPressed, which also ends up in the presenter.
     */
    private val controller: CartController by lazy {
        CartController(
            requireContext(),
            presenter::onIncreaseClicked,
            presenter::onDecreaseClicked,
            presenter::onProductClicked,
            presenter::onDeleteClicked,
            presenter::onAdditionalProductClicked,
            presenter::onPackagingClicked,
            presenter::onActivatePromoClicked,
            presenter::onPromoTextChanged,
            presenter::onSuggestedProductClicked,
            presenter::onIncreaseSuggestedClicked,
            presenter::onDecreaseSuggestedClicked,
            presenter::onIncreaseAdditiveProductClicked,
            presenter::onDecreaseAdditiveProductClicked,
            ::onBackPressed
        )
    }

    override fun installModules(scope: Scope) {
        super.installModules(scope)
        // Runs after super so the cart bindings are added on top of the base modules; the
        // getInstance calls in this class read from this same scope.
        scope.installModules(module { cartBindingsModule() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvCart.apply {
            // Asks for a model build before the controller is attached, so models exist by the
            // time the list first lays out.
            controller.requestModelBuild()
            setController(controller)
            addItemDecoration(CartItemDecoration(requireContext()))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(-1) is false only at the top of the list, so the toolbar
                    // is selected whenever content is scrolled under it and deselected again at
                    // the top.
                    binding.toolbar.isSelected = recyclerView.canScrollVertically(-1)
                }
            })
        }

        // Gives initial focus to this dedicated view rather than to any input row in the list.
        binding.viewForFocus.requestFocus()

        binding.toolbar.apply {
            addSystemTopPadding()
            setNavigationOnClickListener { onBackPressed() }

            // Kept so setCartItems can later show or hide the action depending on cart contents.
            clearCartMenuItem = menu.findItem(R.id.action_clear).apply {
                setOnMenuItemClickListener {
                    showClearCartDialog()
                    true
                }
            }
        }

        binding.rvCart.addSystemBottomPadding()

        binding.btnPlaceOrder.setOnClickListener { presenter.onGoToPlaceOrderClicked() }
        binding.btnRouteToCatalog.setOnClickListener { presenter.onGoToMenuClicked() }

        binding.containerPlaceOrder.addSystemBottomPadding()
    }

    override fun onDestroyView() {
        // Detached before super so the RecyclerView of the dying view drops the adapter of the
        // long-lived controller.
        binding.rvCart.adapter = null
        super.onDestroyView()
        clearCartMenuItem = null
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showStopListDialog(stopList: StopListedCartModel) {
        CartProductsInStopListDialogFragment.newInstance(stopList)
            .show(childFragmentManager, "ProductsInStopListDialogFragment")
    }

    override fun setCartItems(items: CartItemsWithAdditivesModel) {
        // Visible if either list has entries; for example, zero products and one additive still
        // shows the clear action.
        clearCartMenuItem?.isVisible = items.items.isNotEmpty() || items.additives.isNotEmpty()
        controller.setCartItems(items)
    }

    override fun setDiscounts(discounts: List<DiscountModel>) {
        controller.setDiscounts(discounts)
    }

    override fun showData(show: Boolean) {
        controller.setShowData(show)
        // The bottom order container follows the same flag as the list content, so it hides
        // together with the data.
        binding.containerPlaceOrder.isVisible = show
    }

    override fun showEmptyState(show: Boolean) {
        controller.setShowEmptyState(show)
    }

    override fun setTotal(total: TotalModel) {
        controller.setTotalInfo(total)
    }

    override fun setDeliveryInfo(deliveryInfo: DeliveryInfoModel) {
        controller.setDeliveryInfo(deliveryInfo)
    }

    override fun setAdditivesTotal(totalPrice: String) {
        controller.setAdditivesTotalPrice(totalPrice)
    }

    override fun setPromoActive(isActive: Boolean) {
        controller.setSetActivePromo(isActive)
    }

    override fun showActivePromoLoader(show: Boolean) {
        controller.setShowPromoLoader(show)
    }

    override fun setPromoCode(promo: String) {
        controller.setSetPromoCode(promo)
    }

    override fun showActivePromoError(error: SimpleErrorModel) {
        controller.setShowPromoError(error)
    }

    override fun showStopListCheckProgress(show: Boolean) {
        // Reuses the base fragment's overlay progress instead of a list row.
        showOverlayProgress(show)
    }

    /**
     * The two states are mirror images. Button shows place-order with its loading spinner and
     * text, and hides the error, the spacer and the catalog button. Alert hides place-order and
     * shows the error text, the spacer and an enabled route-to-catalog button. Each branch sets
     * every one of these views, so switching state leaves nothing stale.
     */
    override fun setButtonState(state: ButtonStateModel) {
        with(binding) {
            when (state) {
                is ButtonStateModel.Button -> {
                    pbCalculate.isVisible = state.isLoading
                    btnPlaceOrder.isEnabled = state.isEnabled
                    btnPlaceOrder.text = state.text
                    btnPlaceOrder.visible()
                    tvCalculateError.gone()
                    spacer.gone()
                    btnRouteToCatalog.isEnabled = false
                    btnRouteToCatalog.gone()
                }

                is ButtonStateModel.Alert -> {
                    pbCalculate.gone()
                    btnPlaceOrder.isEnabled = false
                    btnPlaceOrder.gone()
                    spacer.visible()
                    btnRouteToCatalog.isEnabled = true
                    btnRouteToCatalog.visible()
                    tvCalculateError.visible()
                    tvCalculateError.text = state.alertMessage
                }
            }
        }
    }

    override fun showLoginModal() {
        LoginPhoneFragment.newInstance(false)
            .show(childFragmentManager, "LoginPhoneFragment")
    }

    override fun onDeleteAndResumeClicked() {
        presenter.onDeleteAndResumeClicked()
    }

    override fun onDeleteAndExitClicked() {
        presenter.onDeleteAndExitClicked()
    }

    override fun setPackagesLabel(label: String) {
        controller.setPackagesLabel(label)
    }

    /**
     * A cart item id is wrapped into a strategy bundle only when present; with null, the product
     * dialog is opened with no bundle, not tied to an existing cart entry.
     */
    override fun showProductDialog(productId: Long, isEditable: Boolean, cartItemId: Long?) {
        val fragment = productCardDialogProvider.createProductCardDialog(
            productId,
            isEditable,
            cartItemId?.let { GetCartProductDetailsStrategyProvider.newBundle(it) },
        )
        fragment.show(childFragmentManager, "product_dialog")
    }

    override fun setSuggestedProducts(products: List<SuggestedProductModel>) {
        controller.setSuggestedProducts(products)
    }

    override fun showSaucesReminderModal() {
        val fragment = AddSaucesReminderDialogFragment.newInstance()
        fragment.show(childFragmentManager, "AddSaucesReminderDialogFragment")
    }

    override fun onPlaceOrderWithoutSaucesClicked() {
        // Continues from the sauces reminder by calling the presenter with both arguments false,
        // unlike the place-order button's no-argument call.
        presenter.onGoToPlaceOrderClicked(false, false)
    }

    /**
     * Cancel is the positive button with a null listener, so it only dismisses. Clearing the cart
     * is wired to the negative button.
     */
    private fun showClearCartDialog() {
        val dialog = AlertDialog.Builder(requireContext(), R.style.ClearCartDialogThemeOverlay)
            .setTitle(getString(R.string.title_clear_cart))
            .setPositiveButton(getString(R.string.action_clear_cart_cancel), null)
            .setNegativeButton(getString(R.string.action_clear_cart_clear)) { _, _ ->
                presenter.onClearCartClicked()
            }
            .create()
        dialog.show()

        // Buttons are styled after show(), because AlertDialog creates its button views only then.
        // Only the positive button gets this colour; the negative button keeps the theme's colour.
        val colorAccent = ContextCompat.getColor(requireContext(), R.color.color_dark)

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
            isAllCaps = false
            letterSpacing = 0f
            setTextColor(colorAccent)
            setTextAppearance(R.style.SemiBoldTextAppearance_16)
        }

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).apply {
            isAllCaps = false
            letterSpacing = 0f
            setTextAppearance(R.style.SemiBoldTextAppearance_16)
        }
    }
}
