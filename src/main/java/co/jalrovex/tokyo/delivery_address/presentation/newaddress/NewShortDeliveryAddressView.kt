/*
 * Short new-address form view; it adds nothing to the shared view.
 */
package co.jalrovex.tokyo.delivery_address.presentation.newaddress

import co.jalrovex.tokyo.delivery_address.presentation.BaseSearchAddressView

interface NewShortDeliveryAddressView : BaseSearchAddressView
