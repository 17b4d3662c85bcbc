/*
 * Shows the packaging step in a new PackagingFragment, created on each navigation.
 */
package co.jalrovex.tokyo.cart.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.cart.ui.packaging.PackagingFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Packing the cart items into bags.
 */
object PackagingScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = PackagingFragment.newInstance()
}
