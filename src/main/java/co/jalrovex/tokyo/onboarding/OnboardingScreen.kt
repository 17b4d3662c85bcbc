/*
 * A Cicerone navigation screen whose fragment is an OnboardingFragment built from the onboarding
 * type given to the screen.
 */
package co.jalrovex.tokyo.onboarding

import androidx.fragment.app.Fragment
import co.jalrovex.tokyo.onboarding.domain.entities.OnboardingType
import co.jalrovex.tokyo.onboarding.ui.OnboardingFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

data class OnboardingScreen(
    private val type: OnboardingType,
) : SupportAppScreen() {
    /**
     * The stored type is handed to newInstance on each call.
     */
    override fun getFragment(): Fragment = OnboardingFragment.newInstance(type)
}
