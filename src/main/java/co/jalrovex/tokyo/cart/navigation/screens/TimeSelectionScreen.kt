package co.jalrovex.tokyo.cart.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.cart.ui.placeorder.time.TimeSelectionFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Choosing the delivery or pickup time of the checkout.
 */
object TimeSelectionScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = TimeSelectionFragment.newInstance()
}
