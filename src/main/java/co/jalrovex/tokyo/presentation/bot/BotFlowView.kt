package co.jalrovex.tokyo.presentation.bot

import moxy.MvpView

/**
 * The chats tab; its screens are driven by the flow's router only.
 */
interface BotFlowView : MvpView
