/*
 * Runs the product card as a bottom sheet driven by a Moxy presenter. installModules binds the
 * product id and the strategy that fetches the details in this fragment's scope, and the presenter
 * is taken from that scope. The presenter pushes the list content through ProductCardController
 * and the bottom controls through the setCartControls methods, and taps in both go back to it.
 * cartControls is nullable because the controls exist only between addCartControls and
 * onDestroyView, and only in editable mode.
 */
package co.jalrovex.tokyo.catalog.ui.productcard

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import co.jalrovex.core.mvp.PrimitiveWrapper
import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.login.ui.LoginPhoneFragment
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.databinding.DialogProductCardBinding
import co.jalrovex.tokyo.catalog.databinding.LayoutProductDetailsCartControlsBinding
import co.jalrovex.tokyo.catalog.presentation.model.ProductModel
import co.jalrovex.tokyo.catalog.presentation.productcard.CatalogProductDetailsStrategy
import co.jalrovex.tokyo.catalog.presentation.productcard.ProductCardPresenter
import co.jalrovex.tokyo.catalog.presentation.productcard.ProductCardView
import co.jalrovex.tokyo.catalog.ui.productcard.adapter.ProductCardController
import co.jalrovex.tokyo.catalog_core.presentation.models.ProductDetailsModel
import co.jalrovex.tokyo.catalog_core.presentation.productcard.GetProductDetailsStrategy
import co.jalrovex.tokyo.catalog_core.presentation.productcard.ProductCardDialogData
import co.jalrovex.tokyo.resources.updatePadding

import moxy.ktx.moxyPresenter

import toothpick.Scope
import toothpick.config.Module

/**
 * The product card sheet: details, ingredients and recommended products, with the quantity
 * stepper and add/save/remove button pinned to its bottom (hidden when opened read-only). The
 * product comes from the catalog, or from the strategy named in the extra data (see
 * ProductCardDialogData).
 */
class ProductCardDialogFragment : BaseBottomDialogFragment<DialogProductCardBinding>(), ProductCardView {

    override val layoutResId: Int = R.layout.dialog_product_card

    override val bindingProvider: (View) -> DialogProductCardBinding = DialogProductCardBinding::bind

    private val presenter by moxyPresenter { scope.getInstance(ProductCardPresenter::class.java) }

    private val controller: ProductCardController by lazy {
        ProductCardController(
            presenter::onFavoriteClicked,
            presenter::onIncreaseRecommendedQuantityClicked,
            presenter::onDecreaseRecommendedQuantityClicked
        )
    }

    /**
     * Stays null in read-only mode, when the sheet container is not found, and after
     * onDestroyView; the setCartControls calls then do nothing because they go through safe calls.
     */
    private var cartControls: LayoutProductDetailsCartControlsBinding? = null

    /**
     * A missing argument counts as editable.
     */
    private val isEditable: Boolean
        get() = requireArguments().getBoolean(ARG_IS_EDITABLE, true)

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun installModules(scope: Scope) {
        super.installModules(scope)
        val args = requireArguments()
        // With no data bundle, both data and strategyProvider are null and the else branch below
        // is used.
        val data = args.getBundle(ARG_DATA)?.let { ProductCardDialogData(it) }
        val strategyProvider = data?.strategyProvider
        scope.installModules(object : Module() {
            init {
                // getLong gives 0 when the id argument is absent.
                bind(PrimitiveWrapper::class.java).toInstance(PrimitiveWrapper(args.getLong(ARG_PRODUCT_ID)))
                // Both must be present to use the named strategy: the data is bound as an
                // instance, and strategyProvider is used as the Provider class, whose strategy is
                // kept as a singleton in this scope.
                if (data != null && strategyProvider != null) {
                    bind(ProductCardDialogData::class.java).toInstance(data)
                    @Suppress("UNCHECKED_CAST")
                    bind(GetProductDetailsStrategy::class.java)
                        .toProvider(strategyProvider as Class<out javax.inject.Provider<GetProductDetailsStrategy>>)
                        .providesSingleton()
                } else {
                    // Otherwise the catalog's own strategy is bound, with one instance per scope.
                    bind(GetProductDetailsStrategy::class.java).to(CatalogProductDetailsStrategy::class.java).singleton()
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvProductInfo.setController(controller)
        // Read-only cards get no bottom controls, so the list keeps its own padding.
        if (isEditable) addCartControls()
    }

    override fun onDestroyView() {
        // Cleared before super so that later presenter calls and the pending padding post find no
        // controls.
        cartControls = null
        super.onDestroyView()
    }

    override fun showLoading() {
        controller.setLoading()
    }

    override fun showProductInfo(product: ProductDetailsModel) {
        controller.setProduct(product)
    }

    override fun setCartControlsQuantity(quantity: Int) {
        cartControls?.quantityControl?.setQuantity(quantity)
    }

    override fun setCartControlsButtonText(text: String) {
        cartControls?.btnAddToCart?.text = text
    }

    /**
     * Shows the message in place of the button and the stepper; the other setters change only text
     * and quantity, not visibility.
     */
    override fun setCartControlsNotAvailable(message: String) {
        cartControls?.apply {
            tvError.text = message
            tvError.isVisible = true
            btnAddToCart.isVisible = false
            quantityControl.isVisible = false
        }
    }

    override fun setRecommendedProducts(products: List<ProductModel>) {
        controller.setRecommendedProducts(products)
    }

    /** The card's scopes bind no LoginCodeCoordinator: as from Tokinder, the login only logs in. */
    override fun showLoginDialog() {
        LoginPhoneFragment.newInstance(true).show(childFragmentManager, LoginPhoneFragment.TAG)
    }

    override fun exit() {
        dismiss()
    }

    /**
     * The controls sit over the bottom of the sheet's container, and the list gets their height as
     * bottom padding so its end stays reachable.
     */
    private fun addCartControls() {
        // The sheet's container view from the Material bottom sheet layout; if the dialog or the
        // container is missing, the method returns and cartControls stays null.
        val container = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.container) ?: return
        val controls = LayoutProductDetailsCartControlsBinding.inflate(LayoutInflater.from(requireContext()))
        controls.root.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Bottom gravity pins the controls over the lower edge of the container, above the
            // scrolling list.
            gravity = Gravity.BOTTOM
        }
        container.addView(controls.root)
        // The height is known only after layout, so it is read in a post; a bar 120 px tall gives
        // the list 120 px of bottom padding. The null check skips this when the view was destroyed
        // before the post ran.
        controls.root.post {
            if (cartControls != null) binding.rvProductInfo.updatePadding(bottom = controls.root.measuredHeight)
        }
        controls.btnAddToCart.setOnClickListener { presenter.onAddToCartClicked() }
        controls.quantityControl.setOnIncreaseClickListener { presenter.onIncreaseQuantityClicked() }
        controls.quantityControl.setOnDecreaseClickListener { presenter.onDecreaseQuantityClicked() }
        // Set last; the posted check above runs later on the main thread, so it already sees this
        // value.
        cartControls = controls
    }

    companion object {
        const val TAG = "ProductCardDialogFragment"

        private const val ARG_PRODUCT_ID = "product_id"
        private const val ARG_IS_EDITABLE = "is_editable"
        private const val ARG_DATA = "data"

        /**
         * The defaults give an editable card with no extra data, which then uses the catalog
         * strategy.
         */
        fun newInstance(
            productId: Long,
            isEditable: Boolean = true,
            data: Bundle? = null
        ): ProductCardDialogFragment = ProductCardDialogFragment().apply {
            arguments = bundleOf(
                ARG_PRODUCT_ID to productId,
                ARG_IS_EDITABLE to isEditable,
                ARG_DATA to data
            )
        }
    }
}
