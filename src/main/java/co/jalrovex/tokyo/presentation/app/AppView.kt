package co.jalrovex.tokyo.presentation.app

import moxy.MvpView

/**
 * The app's single activity; what it shows is driven by the root router only.
 */
interface AppView : MvpView
