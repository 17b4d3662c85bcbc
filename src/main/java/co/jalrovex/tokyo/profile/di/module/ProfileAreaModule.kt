package co.jalrovex.tokyo.profile.di.module

import co.jalrovex.tokyo.cars.data.CarsDataRepository
import co.jalrovex.tokyo.cars.data.remote.CarsApi
import co.jalrovex.tokyo.cars.di.provider.CarsApiProvider
import co.jalrovex.tokyo.cars.domain.CarsRepository
import co.jalrovex.tokyo.city.data.CityDataRepository
import co.jalrovex.tokyo.city.domain.CityRepository
import co.jalrovex.tokyo.profile.di.provider.UserRepositoryProvider
import co.jalrovex.tokyo.profile_core.domain.UserRepository

import toothpick.config.Module

/**
 * The app-wide bindings of the profile, cars and city data, for the app scope (next to
 * NetworkModule and RepositoryModule, which binds the settings). Each repository is one instance
 * for the whole app: they keep state (the cached profile, the picked city, the cars' update
 * stream). CityApi comes from the app's CityApiProvider.
 */
class ProfileAreaModule : Module() {

    init {
        bind(UserRepository::class.java).toProvider(UserRepositoryProvider::class.java).providesSingleton()
        bind(CarsApi::class.java).toProvider(CarsApiProvider::class.java)
        bind(CarsRepository::class.java).to(CarsDataRepository::class.java).singleton()
        bind(CityRepository::class.java).to(CityDataRepository::class.java).singleton()
    }
}
