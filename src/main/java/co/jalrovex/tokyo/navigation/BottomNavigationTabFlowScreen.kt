package co.jalrovex.tokyo.navigation

/**
 * A flow shown as a tab of the bottom navigation. [startFlow] runs when the tab is first shown,
 * [backToRoot] when its tab is selected again.
 */
interface BottomNavigationTabFlowScreen {
    fun startFlow() = Unit

    fun backToRoot()
}
