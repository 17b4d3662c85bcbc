/*
 * Edit-form view; it adds only a delete progress state, replayed as latest.
 */
package co.jalrovex.tokyo.delivery_address.presentation.editaddress

import co.jalrovex.tokyo.delivery_address.presentation.BaseSearchAddressView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface EditDeliveryAddressView : BaseSearchAddressView {

    @AddToEndSingle
    fun showDeleteProgress(show: Boolean)
}
