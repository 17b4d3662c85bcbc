package co.jalrovex.tokyo.presentation.bot

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.tokyo.chat.navigation.ChatsListScreen
import co.jalrovex.tokyo.presentation.AuthorizedFlowPresenter
import co.jalrovex.tokyo.profile_core.domain.UserRepository

import ru.terrakok.cicerone.android.support.SupportAppScreen

import toothpick.InjectConstructor

/**
 * The chats tab: the chats list for a logged-in user, the login offer otherwise.
 */
@InjectConstructor
class BotFlowPresenter(
    router: FlowRouter,
    userRepository: UserRepository
) : AuthorizedFlowPresenter<BotFlowView>(router, userRepository) {

    override val rootScreen: SupportAppScreen
        get() = ChatsListScreen
}
