/*
 * Cicerone screen object: the router navigates to it, and getFragment creates a new favorites
 * fragment each time.
 */
package co.jalrovex.tokyo.catalog.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.catalog.ui.favorites.FavoritesFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The signed-in user's favorite products.
 */
object FavoritesScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = FavoritesFragment.newInstance()
}
