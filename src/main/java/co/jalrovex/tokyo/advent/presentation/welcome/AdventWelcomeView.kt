package co.jalrovex.tokyo.advent.presentation.welcome

import moxy.MvpView

/**
 * The welcome sheet only forwards clicks.
 */
interface AdventWelcomeView : MvpView
