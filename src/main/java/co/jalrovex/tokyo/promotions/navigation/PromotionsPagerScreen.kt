/*
 * A Cicerone screen for the promotions pager, passing the archived flag into the fragment factory.
 */
package co.jalrovex.tokyo.promotions.navigation

import androidx.fragment.app.Fragment

import co.jalrovex.tokyo.promotions.ui.promotionslist.PromotionsPagerFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

data class PromotionsPagerScreen(private val archived: Boolean) : SupportAppScreen() {
    override fun getFragment(): Fragment = PromotionsPagerFragment.newInstance(archived)

    /**
     * Appending the flag gives each pager its own key, as in the base key plus "_true" or
     * "_false".
     */
    override fun getScreenKey(): String = super.getScreenKey() + "_" + archived
}
