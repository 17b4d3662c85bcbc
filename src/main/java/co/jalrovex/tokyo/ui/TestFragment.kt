/*
 * A screen of buttons that each open one feature: some push a screen through the flow router,
 * others show a dialog fragment in this fragment's child fragment manager. Listeners are wired in
 * onViewCreated after the base setup, and the root view's top padding follows the status bar
 * inset.
 */
package co.jalrovex.tokyo.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.login.ui.LoginPhoneFragment
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.cars.navigation.CarsScreen
import co.jalrovex.tokyo.cart.navigation.screens.CartScreen
import co.jalrovex.tokyo.catalog.navigation.screens.ProductsListScreen
import co.jalrovex.tokyo.catalog.ui.productcard.ProductCardDialogFragment
import co.jalrovex.tokyo.databinding.FragmentTestBinding
import co.jalrovex.tokyo.delivery_address.navigation.screens.DeliveryAddressListScreen
import co.jalrovex.tokyo.profile.navigation.ProfileScreen
import co.jalrovex.tokyo.promotions.navigation.PromotionsPagerScreen
import co.jalrovex.tokyo.resources.doOnApplyWindowInsets
import co.jalrovex.tokyo.resources.ui.LocationPermissionRequestDialogFragment
import co.jalrovex.tokyo.resources.updatePadding

class TestFragment : BaseFragment<FragmentTestBinding>(R.layout.fragment_test) {

    /**
     * Supplied to BaseFragment so it can build the binding from the view inflated from
     * R.layout.fragment_test.
     */
    override val bindingProvider: (View) -> FragmentTestBinding = FragmentTestBinding::bind

    /**
     * Resolved lazily from scope, so the scope is only read the first time a navigation button is
     * clicked, not when the fragment is constructed.
     */
    private val router: FlowRouter by lazy { scope.getInstance(FlowRouter::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Dialogs are added to childFragmentManager, so they belong to this fragment rather
            // than the activity; the tag lets the manager find a shown instance by name.
            btnLogin.setOnClickListener { LoginPhoneFragment.newInstance().show(childFragmentManager, "LoginPhoneFragment") }
            btnCart.setOnClickListener { router.navigateTo(CartScreen) }
            btnMenu.setOnClickListener { router.navigateTo(ProductsListScreen) }
            btnProductCard.setOnClickListener { ProductCardDialogFragment.newInstance(0L).show(childFragmentManager, "ProductCardDialogFragment") }
            btnPromotions.setOnClickListener { router.navigateTo(PromotionsPagerScreen(false)) }
            btnProfile.setOnClickListener { router.navigateTo(ProfileScreen) }
            btnCars.setOnClickListener { router.navigateTo(CarsScreen) }
            btnDeliveryAddress.setOnClickListener { router.navigateTo(DeliveryAddressListScreen) }
            // Title and subtitle are read from string resources here, so the dialog receives ready
            // text about determining the delivery address.
            btnLocationPermissionModal.setOnClickListener {
                LocationPermissionRequestDialogFragment.newInstance(
                    getString(R.string.label_location_permission_request_determine_delivery_address_title),
                    getString(R.string.label_location_permission_request_determine_delivery_address_subtitle),
                ).show(childFragmentManager, "LocationPermissionRequestDialogFragment")
            }
        }

        // Pads the root view by the status bar height so the buttons start below it; for example,
        // a 24 px status bar inset gives a top padding of 24 px. The insets are returned unchanged
        // rather than consumed.
        view.doOnApplyWindowInsets { v, windowInsets, _ ->
            v.updatePadding(top = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            windowInsets
        }
    }

    companion object {
        fun newInstance(): TestFragment = TestFragment()
    }
}
