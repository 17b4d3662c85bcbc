package co.jalrovex.login.navigation

import javax.inject.Inject

/**
 * Runs the action a screen left with [setLoginSuccessCallback] once the code is confirmed, e.g.
 * opening favorites after a guest logged in for them. The screen binds one instance both as
 * itself (for its presenter) and as [LoginCodeCoordinator] (for the login sheet).
 */
class CallbackLoginCoordinator @Inject constructor() : LoginCodeCoordinator {

    private var loginSuccessCallback: (() -> Unit)? = null

    /** Replaces the pending action; it runs at most once. */
    fun setLoginSuccessCallback(callback: () -> Unit) {
        loginSuccessCallback = callback
    }

    override fun onCodeConfirmed() {
        val callback = loginSuccessCallback
        loginSuccessCallback = null
        callback?.invoke()
    }
}
