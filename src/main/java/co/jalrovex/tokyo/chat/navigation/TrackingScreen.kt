package co.jalrovex.tokyo.chat.navigation

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.chat.ui.tracking.TrackingFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The courier map of the user's current order.
 */
object TrackingScreen : SupportAppScreen() {

    override fun getFragment(): Fragment = TrackingFragment.newInstance()
}
