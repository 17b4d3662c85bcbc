/*
 * Navigation screen that opens the preorder flow fragment for the single restaurant whose id it
 * carries.
 */
package co.jalrovex.tokyo.restaurants.navigation.screens

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.restaurants.ui.preorder.PreorderFlowFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

data class PreorderFlowScreen(val restaurantId: Long) : SupportAppScreen() {
    override fun getFragment(): Fragment = PreorderFlowFragment.newInstance(restaurantId)
}
