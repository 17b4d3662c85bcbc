package co.jalrovex.tokyo.promotions.navigation

import co.jalrovex.core.mvp.navigation.FlowRouter
import javax.inject.Inject
import ru.terrakok.cicerone.Router

/**
 * The router of the promotions tab flow: its screens (pager, archive, details) run on this
 * router's own stack, while startFlow/finishFlow act on the app's [Router].
 */
class PromotionRouterImpl @Inject constructor(
    parentRouter: Router
) : FlowRouter(parentRouter)
