package co.jalrovex.tokyo.delivery_address.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.delivery_address.ui.newaddress.NewShortDeliveryAddressFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * A new address picked on the map, street and house only; it becomes the chosen address.
 */
object NewShortDeliveryAddressScreen : SupportAppScreen() {

    override fun getFragment(): Fragment = NewShortDeliveryAddressFragment.newInstance()
}
