package co.jalrovex.login.navigation

/**
 * Decides what follows a confirmed code; bound by the screen that opens the phone step.
 */
interface LoginCodeCoordinator {
    fun onCodeConfirmed()
}

/**
 * Does nothing further: the screens follow the auth state by themselves.
 */
class EmptyLoginCodeCoordinator : LoginCodeCoordinator {
    override fun onCodeConfirmed() = Unit
}
