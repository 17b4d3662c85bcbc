package co.jalrovex.tokyo.presentation.bottomnavigation

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface BottomNavigationView : MvpView {

    /**
     * Shows [tab] as if the user had tapped it.
     */
    @OneExecution
    fun selectTab(tab: BottomNavigationTab)
}
