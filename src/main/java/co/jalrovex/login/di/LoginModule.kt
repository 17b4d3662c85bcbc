package co.jalrovex.login.di

import co.jalrovex.login.data.remote.LoginApi
import co.jalrovex.login.data.repository.BaseLoginDataRepository
import co.jalrovex.login.data.repository.LoginDataRepository
import co.jalrovex.login.di.provider.LoginApiProvider
import co.jalrovex.login.navigation.EmptyLoginCodeCoordinator
import co.jalrovex.login.navigation.LoginCodeCoordinator

import toothpick.config.Module

/**
 * Bindings of the login sheet's scope; the code step's scope opens under it and shares them.
 * With [useFakeCoordinator] a confirmed code leads nowhere further (the app follows the auth
 * state); otherwise the [LoginCodeCoordinator] bound by the opening screen's scope is used.
 */
class LoginModule(useFakeCoordinator: Boolean) : Module() {

    init {
        bind(LoginApi::class.java).toProvider(LoginApiProvider::class.java)
        // One repository for both steps: the code step reads the phone the code went to.
        bind(BaseLoginDataRepository::class.java).to(LoginDataRepository::class.java).singleton()
        if (useFakeCoordinator) {
            bind(LoginCodeCoordinator::class.java).toInstance(EmptyLoginCodeCoordinator())
        }
    }
}
