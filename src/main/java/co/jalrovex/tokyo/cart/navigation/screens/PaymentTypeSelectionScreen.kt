/*
 * Opens payment type selection in a new PaymentTypeSelectionFragment, created each time the screen
 * is shown.
 */
package co.jalrovex.tokyo.cart.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.cart.ui.placeorder.paymenttype.PaymentTypeSelectionFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Choosing how the checkout's order is paid.
 */
object PaymentTypeSelectionScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = PaymentTypeSelectionFragment.newInstance()
}
