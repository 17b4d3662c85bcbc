package co.jalrovex.core.mvp.navigation

import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Расширение [Router], управляющее другим роутером.
 *
 * Используется, когда нужно переключиться на другой флоу.
 * Например, со страницы логина навигироваться на создание аккаунта
 */
open class FlowRouter(private val parentRouter: Router) : Router() {

    /**
     * startFlow and finishFlow act on parentRouter, not this router's stack.
     */
    fun startFlow(screen: SupportAppScreen) {
        parentRouter.navigateTo(screen)
    }

    fun finishFlow() {
        parentRouter.exit()
    }

    /**
     * Add a new screen to current route
     * */
    fun add(screen: SupportAppScreen) {
        // Runs through this router's own commands.
        executeCommands(ForwardAdd(screen))
    }
}
