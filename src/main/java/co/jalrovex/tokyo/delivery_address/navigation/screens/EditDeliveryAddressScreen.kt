/*
 * Navigation screen that opens the address editor for the given id. Each getFragment call builds a
 * new fragment for that id.
 */
package co.jalrovex.tokyo.delivery_address.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.delivery_address.ui.editaddress.EditDeliveryAddressFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

data class EditDeliveryAddressScreen(private val addressId: Long) : SupportAppScreen() {
        override fun getFragment(): Fragment = EditDeliveryAddressFragment.newInstance(addressId)
    }
