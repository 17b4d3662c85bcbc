/*
 * Cicerone navigation target for the saved-address list; its fragment comes from
 * DeliveryAddressListFragment.newInstance.
 */
package co.jalrovex.tokyo.delivery_address.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.delivery_address.ui.addresslist.DeliveryAddressListFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The user's saved addresses.
 */
object DeliveryAddressListScreen : SupportAppScreen() {

    override fun getFragment(): Fragment = DeliveryAddressListFragment.newInstance()
}
