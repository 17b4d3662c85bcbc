package co.jalrovex.core.mvp.navigation

import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command

/**
 * Like Forward, but the screen's fragment is added on top of the current one, which stays in
 * place under it. FlowFragment's navigator carries it out; other navigators ignore it.
 */
class ForwardAdd(val screen: SupportAppScreen) : Command
