/*
 * Shows a dialog for choosing a delivery address, built on the shared editable list selection
 * dialog, which this class fills with its title and add button text. The presenter and the
 * analytics interactor both come from the fragment's scope. A screen view is logged when the
 * fragment is created.
 */
package co.jalrovex.tokyo.delivery_address.ui.addressselection

import android.os.Bundle

import co.jalrovex.tokyo.core_analytics.CoreAnalyticsInteractor
import co.jalrovex.tokyo.delivery_address.R
import co.jalrovex.tokyo.delivery_address.presentation.addressselection.DeliveryAddressSelectionPresenter
import co.jalrovex.tokyo.delivery_address.presentation.addressselection.DeliveryAddressSelectionView
import co.jalrovex.tokyo.resources.ui.selectiondialog.EditableListSelectionDialogFragment

import moxy.ktx.moxyPresenter

class DeliveryAddressSelectionDialogFragment :
    EditableListSelectionDialogFragment<DeliveryAddressSelectionPresenter, DeliveryAddressSelectionView>(),
    DeliveryAddressSelectionView
{
    // Lazy, so the scope is first read in onCreate after super.onCreate rather than during
    // construction.
    private val coreAnalyticsInteractor: CoreAnalyticsInteractor by lazy {
        scope.getInstance(CoreAnalyticsInteractor::class.java)
    }
    // moxyPresenter lets Moxy keep this presenter across view recreation instead of taking a new
    // one each time.
    override val presenter by moxyPresenter {
        scope.getInstance(DeliveryAddressSelectionPresenter::class.java)
    }

    companion object {
        const val TAG = "DeliveryAddressSelectionDialogFragment"

        fun newInstance(): DeliveryAddressSelectionDialogFragment {
            return DeliveryAddressSelectionDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation after a configuration change, so a rotation
        // logs another view.
        coreAnalyticsInteractor.logScreenView("MainScreen_SelectAddress")
    }

    override fun getTitle(): String = getString(R.string.title_delivery_address_selection)

    override fun getAddButtonText(): String = getString(R.string.action_delivery_address_selection_new_address)
}
