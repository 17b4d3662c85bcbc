package co.jalrovex.tokyo.navigation

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.ui.bottomnavigation.BottomNavigationFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The main screen: the tabs menu, promotions, restaurants, chats and profile.
 */
object BottomNavigationScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = BottomNavigationFragment.newInstance()
}
