package co.jalrovex.tokyo.profile.di.module

import co.jalrovex.login.data.repository.BaseLoginDataRepository
import co.jalrovex.login.navigation.LoginCodeCoordinator
import co.jalrovex.tokyo.profile.di.provider.PhoneEditRepositoryProvider
import co.jalrovex.tokyo.profile.navigation.coordinator.PhoneEditCodeCoordinator

import toothpick.config.Module

/**
 * Bindings of the profile form's scope for the phone change: the login's phone and code sheets,
 * opened from the form, find the user repository and the coordinator that ends the change here.
 */
class PhoneEditModule : Module() {

    init {
        val coordinator = PhoneEditCodeCoordinator()
        bind(PhoneEditCodeCoordinator::class.java).toInstance(coordinator)
        bind(LoginCodeCoordinator::class.java).toInstance(coordinator)
        bind(BaseLoginDataRepository::class.java).toProvider(PhoneEditRepositoryProvider::class.java)
    }
}
