/*
 * A stateless screen object; every time the router opens it, getFragment creates a new
 * TransactionsHistoryFragment instance.
 */
package co.jalrovex.tokyo.profile.navigation

import androidx.fragment.app.Fragment

import co.jalrovex.tokyo.profile.ui.transactionshistory.TransactionsHistoryFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Opens the bonus balance history.
 */
object TransactionsHistoryScreen : SupportAppScreen() {

    override fun getFragment(): Fragment = TransactionsHistoryFragment.newInstance()
}
