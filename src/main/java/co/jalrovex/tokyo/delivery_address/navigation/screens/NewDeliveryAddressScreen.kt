/*
 * Cicerone navigation target for entering a full new address; its fragment comes from
 * NewDeliveryAddressFragment.newInstance, called without arguments.
 */
package co.jalrovex.tokyo.delivery_address.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.delivery_address.ui.newaddress.NewDeliveryAddressFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * A new address with entrance, floor and apartment.
 */
object NewDeliveryAddressScreen : SupportAppScreen() {

    override fun getFragment(): Fragment = NewDeliveryAddressFragment.newInstance()
}
