package co.jalrovex.tokyo.advent.di

import co.jalrovex.tokyo.advent.data.AdventDataRepository
import co.jalrovex.tokyo.advent.data.remote.AdventApi
import co.jalrovex.tokyo.advent.di.provider.AdventApiProvider
import co.jalrovex.tokyo.advent.domain.AdventRepository
import toothpick.config.Module

/**
 * App-scope bindings of the advent calendar (installed in "app_scope" next to the network module
 * and the app Context).
 */
class AdventModule : Module() {

    init {
        bind(AdventApi::class.java).toProvider(AdventApiProvider::class.java).providesSingleton()
        bind(AdventRepository::class.java).to(AdventDataRepository::class.java)
    }
}
