/*
 * View of the address list screen; AddToEndSingle replays only the latest list and loading state
 * to a re-attached view.
 */
package co.jalrovex.tokyo.delivery_address.presentation.addresslist

import co.jalrovex.tokyo.delivery_address.presentation.models.DeliveryAddressModel
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface DeliveryAddressListView : MvpView {

    @AddToEndSingle
    fun showAddresses(addresses: List<DeliveryAddressModel>)

    @AddToEndSingle
    fun showLoading(show: Boolean)
}
