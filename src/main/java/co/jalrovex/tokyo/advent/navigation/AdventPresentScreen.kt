package co.jalrovex.tokyo.advent.navigation

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.advent.ui.present.AdventPresentFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The present of the calendar cell [cellId]; [open] opens today's cell first.
 */
data class AdventPresentScreen(
    private val cellId: Int,
    private val open: Boolean
) : SupportAppScreen() {
    override fun getFragment(): Fragment = AdventPresentFragment.newInstance(cellId, open)
}
