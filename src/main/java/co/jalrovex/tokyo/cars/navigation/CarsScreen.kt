/*
 * Cicerone navigation target; each time it is opened, getFragment creates a fresh CarsListFragment
 * with no arguments.
 */
package co.jalrovex.tokyo.cars.navigation

import androidx.fragment.app.Fragment

import co.jalrovex.tokyo.cars.ui.carslist.CarsListFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The list of the user's cars.
 */
object CarsScreen : SupportAppScreen() {

    override fun getFragment(): Fragment = CarsListFragment.newInstance()
}
