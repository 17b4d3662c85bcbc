package co.jalrovex.tokyo.presentation.profile

import moxy.MvpView

/**
 * The profile tab; its screens are driven by the flow's router only.
 */
interface ProfileFlowView : MvpView
