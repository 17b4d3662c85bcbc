/*
 * Hosts the saved address list. Moxy supplies the presenter from the fragment's scope, and a list
 * controller draws the rows and forwards row and add taps to it. The view callbacks only set
 * controller properties, and the controller does the drawing. The toolbar arrow and system back
 * both go to the presenter, which exits.
 */
package co.jalrovex.tokyo.delivery_address.ui.addresslist

import android.os.Bundle
import android.view.View
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.tokyo.delivery_address.R
import co.jalrovex.tokyo.delivery_address.databinding.FragmentDeliveryAddressListBinding
import co.jalrovex.tokyo.delivery_address.presentation.addresslist.DeliveryAddressListPresenter
import co.jalrovex.tokyo.delivery_address.presentation.addresslist.DeliveryAddressListView
import co.jalrovex.tokyo.delivery_address.presentation.models.DeliveryAddressModel
import co.jalrovex.tokyo.delivery_address.ui.addresslist.adapter.DeliveryAddressListController
import co.jalrovex.tokyo.resources.addSystemTopBottomPaddings
import moxy.ktx.moxyPresenter

/**
 * The user's saved addresses; a tap edits one, the button below adds one.
 */
class DeliveryAddressListFragment :
    BaseFragment<FragmentDeliveryAddressListBinding>(R.layout.fragment_delivery_address_list),
    DeliveryAddressListView {

    override val bindingProvider: (View) -> FragmentDeliveryAddressListBinding =
        FragmentDeliveryAddressListBinding::bind

    /**
     * Fetched from the scope when Moxy first asks for the presenter.
     */
    private val presenter by moxyPresenter { scope.getInstance(DeliveryAddressListPresenter::class.java) }

    /**
     * The lambdas reach the presenter only when tapped, so building the controller with the
     * fragment does not create the presenter.
     */
    private val controller = DeliveryAddressListController(
        addressClickListener = { presenter.onAddressClicked(it) },
        addClickListener = { presenter.onAddClicked() }
    )

    companion object {
        fun newInstance(): DeliveryAddressListFragment = DeliveryAddressListFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the root so the content clears the system bars.
        binding.root.addSystemTopBottomPaddings()
        binding.toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
        binding.rvAddressList.setController(controller)
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showAddresses(addresses: List<DeliveryAddressModel>) {
        // Only the controller's property is set; redrawing is left to it.
        controller.addresses = addresses
    }

    override fun showLoading(show: Boolean) {
        controller.isLoading = show
    }
}
