package co.jalrovex.tokyo.profile.navigation.coordinator

import androidx.fragment.app.FragmentManager

import co.jalrovex.login.navigation.LoginCodeCoordinator
import co.jalrovex.tokyo.profile.ui.editphone.PhoneEditSuccessDialogFragment

/**
 * Ends the phone change: once the new phone's code is confirmed, the success sheet opens over the
 * screen whose FragmentManager was attached last (the profile form).
 */
class PhoneEditCodeCoordinator : LoginCodeCoordinator {

    private var fragmentManager: FragmentManager? = null

    fun attachFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    override fun onCodeConfirmed() {
        val fragmentManager = fragmentManager ?: return
        if (!fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
            PhoneEditSuccessDialogFragment.newInstance()
                .show(fragmentManager, PhoneEditSuccessDialogFragment.TAG)
        }
    }
}
