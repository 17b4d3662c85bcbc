package co.jalrovex.tokyo.presentation.profile

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.tokyo.presentation.AuthorizedFlowPresenter
import co.jalrovex.tokyo.profile.navigation.ProfileScreen
import co.jalrovex.tokyo.profile_core.domain.UserRepository

import ru.terrakok.cicerone.android.support.SupportAppScreen

import toothpick.InjectConstructor

/**
 * The profile tab: the profile for a logged-in user, the login offer otherwise.
 */
@InjectConstructor
class ProfileFlowPresenter(
    router: FlowRouter,
    userRepository: UserRepository
) : AuthorizedFlowPresenter<ProfileFlowView>(router, userRepository) {

    override val rootScreen: SupportAppScreen
        get() = ProfileScreen
}
